/*
 * Holds a byte array and a variant code as a no-argument function; invoking it passes the bytes to
 * one of three static WebViewAdPlayer calls, chosen by the variant.
 */
package unnamed;

import com.unity3d.ads.adplayer.WebViewAdPlayer;

import kotlin.jvm.functions.Function0;

public final class AdPlayerSupplier implements Function0 {
    public final byte variant;
    public final byte[] bytes;

    public AdPlayerSupplier(byte[] bytes, byte b) {
        this.variant = b;
        this.bytes = bytes;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return WebViewAdPlayer.d(this.bytes);
            case 1:
                return WebViewAdPlayer.c(this.bytes);
            // Any variant other than 0 or 1 lands here.
            default:
                return WebViewAdPlayer.k(this.bytes);
        }
    }
}
