/*
 * Holds an ad size as a one-byte kind code with a width and height, and builds one from a request
 * by testing the request's flags in a fixed order.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzr;

public final class AdSizeConfig {
    public final byte kind;
    public final int width;
    public final int height;

    public AdSizeConfig(int k, int w, int h) {
        this.kind = (byte) k;
        this.width = w;
        this.height = h;
    }

    public final boolean isSpecialFormat() {
        return this.kind == 3;
    }

    /**
     * Tests zzd, then zzi, then zzh, giving kinds 3, 2 and 0 with a 0 by 0 size. Only the
     * fallback, kind 1, copies zzf as width and zzc as height. Only kind 3 makes isSpecialFormat
     * true.
     */
    public static AdSizeConfig fromRequest(zzr zzr) {
        if (zzr.zzd) {
            return new AdSizeConfig(3, 0, 0);
        }
        if (zzr.zzi) {
            return new AdSizeConfig(2, 0, 0);
        }
        if (zzr.zzh) {
            return new AdSizeConfig(0, 0, 0);
        }
        return new AdSizeConfig(1, zzr.zzf, zzr.zzc);
    }
}
