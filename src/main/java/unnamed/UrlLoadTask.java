/*
 * Background task that posts a UrlLoadRunnable to the main handler to load a URL into the web
 * view. Nothing is posted unless the owner's URL config is enabled, and a prefix list can limit
 * which URLs are posted.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Iterator;
import java.util.List;

public final class UrlLoadTask extends Task4 {
    public final WebViewController owner;
    public final WebView webView;
    public final boolean reload;
    public final String url;

    public UrlLoadTask(WebViewController owner, WebView webView, String url, boolean reload) {
        this.owner = owner;
        this.webView = webView;
        this.url = url;
        this.reload = reload;
    }

    @Override
    public final void run() {
        WebViewController owner = this.owner;
        UrlConfig config = owner.config;
        boolean adClickEnabled = config.enabled;
        // When the config is disabled, run returns without posting anything.
        if (adClickEnabled) {
            List doNotOpenClickUrls = config.urlPrefixes;
            boolean reload = this.reload;
            WebView webView = this.webView;
            String url = this.url;

            // A null or empty prefix list posts every URL. Otherwise a URL is posted only if it
            // starts with a listed prefix, and only once, because the loop breaks at the first
            // match. Example: prefix "ab" posts "abc" but not "xbc".
            if (doNotOpenClickUrls != null && !doNotOpenClickUrls.isEmpty()) {
                Iterator iterator = ((List) doNotOpenClickUrls).iterator();

                while (iterator.hasNext()) {
                    String doNotOpenUrl = (String) iterator.next();
                    if (url.startsWith(doNotOpenUrl)) {
                        // The load is posted rather than run here because WebView calls belong on
                        // the main thread.
                        MainHandler.post(new UrlLoadRunnable(owner, webView, url, reload));
                        break;
                    }
                }
            } else {
                MainHandler.post(new UrlLoadRunnable(owner, webView, url, reload));
            }
        }
    }
}
