package unnamed;

import com.google.android.gms.ads.internal.overlay.zzad;

public final class AdOverlayCallback implements zzad {

    public final byte id;
    public final Object target;

    public AdOverlayCallback(Object obj, byte b) {
        this.id = b;
        this.target = obj;
    }

    @Override
    public final void zzl() {
        byte b = this.id;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((DefaultOptionSet) obj).applyDefaults();
                return;
            case 1:
                ((DefaultOptionSet) obj).applyDefaults();
                return;
            default:
                ((WebViewRenderer) obj).clickHandler.applyDefaults();
                return;
        }
    }
}
