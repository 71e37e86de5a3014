/*
 * Runnable that defers one of three static calls on the owner's class, each given the stored owner
 * and web view. The byte mode fixed at construction picks which call runs when the task executes.
 */
package unnamed;

import android.webkit.WebView;

public final class AdViewTask2 implements Runnable {
    public final byte mode;
    public final com.vungle.ads.internal.ui.z owner;
    public final WebView webView;

    public AdViewTask2(com.vungle.ads.internal.ui.z owner, WebView webView, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte mode = this.mode;
        WebView webView = this.webView;
        com.vungle.ads.internal.ui.z owner = this.owner;
        // Modes 0 and 1 have their own calls; any other byte, such as 2 or -1, takes the default
        // branch.
        switch (mode) {
            case 0:
                com.vungle.ads.internal.ui.z.b(owner, webView);
                return;
            case 1:
                com.vungle.ads.internal.ui.z.c(owner, webView);
                return;
            default:
                com.vungle.ads.internal.ui.z.a(owner, webView);
                return;
        }
    }
}
