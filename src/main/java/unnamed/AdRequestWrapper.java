package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public final class AdRequestWrapper extends AdResult {
    public final zze wrapped;

    public AdRequestWrapper(int i, zze wrapped) {
        super(i, wrapped.zzb);
        this.wrapped = wrapped;
    }
}
