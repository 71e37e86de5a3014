package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzt;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdLoadObserver extends DeferredAction2 implements AdStateListener, AdLifecycleListener {
    public final AtomicBoolean shown = new AtomicBoolean();
    public final AdResponse2 request;
    public final RequestHolder config;

    public final void maybeShowAd() {
        zzt response;
        ConfigFlag flag = Flags.AD_EVENT_FLAG;
        if (((Boolean) zzba.zzc().a(flag)).booleanValue() && (response = request.requestInfo) != null) {
            if (3 == response.zza && shown.compareAndSet(false, true)) {
                notifyListeners(new MapBuilder(response, (byte) 1));
            }
        }
    }

    @Override
    public final void zzl() {
        if (1 == request.status) {
            maybeShowAd();
        }
    }

    @Override
    public final void handleStateChange() {
        byte b = request.status;
        if (2 == b || 5 == b || 4 == b || 6 == b || 7 == b) {
            maybeShowAd();
        }
    }

    public AdLoadObserver(Set set, AdResponse2 request, RequestHolder config) {
        super(set);
        this.request = request;
        this.config = config;
    }
}
