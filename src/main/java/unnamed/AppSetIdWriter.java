/*
 * Writes a stored pvid string and sharing scope into a target object whose kind depends on the
 * type byte. Type 0 writes into a nested Bundle, type 1 writes top-level Bundle keys gated by a
 * flag, and any other type writes into a nested JSON object. The object given to apply must match
 * the type, since it is cast directly and a mismatch fails with ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzbp;
import com.google.android.gms.ads.internal.util.zze;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSetIdWriter implements ValueConsumer {
    public final String pvid;
    public final int sharingScope;
    public final byte type;

    public AppSetIdWriter(String pvid, byte type, int scope) {
        this.type = type;
        this.pvid = pvid;
        this.sharingScope = scope;
    }

    @Override
    public final void apply(Object object) {
        Bundle bundle;
        int pvidScope;
        String pvid;
        switch (this.type) {
            case 0:
                bundle = (Bundle) object;
                pvidScope = this.sharingScope;
                pvid = this.pvid;
                // A scope of -1 is treated as absent: either an empty pvid or a -1 scope skips the
                // write entirely.
                if (!TextUtils.isEmpty(pvid) && pvidScope != -1) {
                    Bundle bundle2 = BundleUtils.getOrCreate(bundle, "");
                    // Putting the nested bundle back under the same key keeps it attached to the
                    // parent whether or not it was already there.
                    bundle.putBundle("", bundle2);
                    bundle2.putString("pvid", pvid);
                    bundle2.putInt("pvid_s", pvidScope);
                }
                return;
            case 1:
                bundle = (Bundle) object;
                Flag pvidSharingOptoutParam = Flags.topicsFlag;
                FlagReader flagReader = zzba.zzc();
                // Keys are written only when the flag read through zzba.zzc() is true. Unlike case
                // 0, pvid and scope are checked separately: an empty pvid with scope 2 still
                // writes atps=2.
                if ((Boolean) flagReader.get(pvidSharingOptoutParam)) {
                    pvidScope = this.sharingScope;
                    pvid = this.pvid;
                    if (!TextUtils.isEmpty(pvid)) {
                        bundle.putString("topics", pvid);
                    }

                    if (pvidScope != -1) {
                        bundle.putInt("atps", pvidScope);
                    }
                }
                return;
            default:
                // Any type other than 0 or 1 takes the JSON path.
                JSONObject json = (JSONObject) object;
                pvidScope = this.sharingScope;
                pvid = this.pvid;
                if (!TextUtils.isEmpty(pvid) && pvidScope != -1) {
                    try {
                        JSONObject suaid = zzbp.zzh(json, "");
                        suaid.put("pvid", pvid);
                        suaid.put("pvid_s", pvidScope);
                    } catch (JSONException e) {
                        zze.zzb("Failed putting gms core app set ID info.", e);
                    }
                }
        }
    }
}
