package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class OfflineUtilsParams extends ParamsBase {
    
    public final Activity activity;
    
    public final zzm adOverlay;
    
    public final String gwsQueryId;
    
    public final String uri;

    
    public OfflineUtilsParams(Activity activity, zzm adOverlay, String gwsQueryId, String uri) {
        this.activity = activity;
        this.adOverlay = adOverlay;
        this.gwsQueryId = gwsQueryId;
        this.uri = uri;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ParamsBase) {
            OfflineUtilsParams offlineUtilsParams = (OfflineUtilsParams) ((ParamsBase) obj);
            if (this.activity.equals(offlineUtilsParams.activity) && (this.adOverlay == null ? offlineUtilsParams.adOverlay == null : this.adOverlay.equals(offlineUtilsParams.adOverlay)) && (this.gwsQueryId == null ? offlineUtilsParams.gwsQueryId == null : this.gwsQueryId.equals(offlineUtilsParams.gwsQueryId)) && (this.uri == null ? offlineUtilsParams.uri == null : this.uri.equals(offlineUtilsParams.uri))) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.activity.hashCode();
        zzm overlay = this.adOverlay;
        int i = 0;
        int hashCode2 = (((((hashCode ^ 1000003) * 1000003) ^ (overlay == null ? 0 : overlay.hashCode())) * 1000003) ^ (this.gwsQueryId == null ? 0 : this.gwsQueryId.hashCode())) * 1000003;
        String uriValue = this.uri;
        if (uriValue != null) {
            i = uriValue.hashCode();
        }
        return hashCode2 ^ i;
    }

    public final String toString() {
        String activityString = this.activity.toString();
        String adOverlayString = String.valueOf(this.adOverlay);
        String queryId = this.gwsQueryId;
        String uriValue = this.uri;
        StringBuilder sb = new StringBuilder(activityString.length() + 40 + adOverlayString.length() + 13 + String.valueOf(queryId).length() + 6 + String.valueOf(uriValue).length() + 1);
        sb.append("OfflineUtilsParams{activity=");
        sb.append(activityString);
        sb.append(", adOverlay=");
        sb.append(adOverlayString);
        sb.append(", gwsQueryId=");
        sb.append(queryId);
        sb.append(", uri=");
        sb.append(uriValue);
        sb.append("}");
        return sb.toString();
    }
}
