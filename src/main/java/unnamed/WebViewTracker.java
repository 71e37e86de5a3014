/*
 * Attaches to a WebView and sends its events on to a set of callbacks. The constructor wraps the
 * view in a holder and installs a forwarding client built from the view's current client and a
 * listener for this tracker. It then creates a binding for the tracker and calls the accessor's
 * attach on the view. Each event method loops over a snapshot of the listener set and skips null
 * entries. The holder's view reference can return null, and then installation and attach are
 * skipped.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class WebViewTracker implements WebViewEventCallback {

    public static final WeakHashMap instances;

    public final HashSet<WebViewEventCallback> listeners = new HashSet<>();
    public final String name;
    public final WebViewHolder holder;

    static {
        StringFog.decrypt("", "");
        instances = new WeakHashMap();
    }

    public WebViewTracker(WebView webView, String name) {
        this.name = name;
        this.holder = new WebViewHolder(webView);
        installClient();
        new WebViewTrackerBinding(this);
        WebView view = (WebView) this.holder.viewRef.get();
        // If the view is already gone, attach is skipped; a failure in attach is only logged, so
        // construction still completes.
        if (view != null) {
            try {
                WebViewClientAccessor.attach(view);
            }
            catch(Exception ex) {
                LogHelper.logException(WebViewHolder.TAG, StringFog.decrypt("", ""), ex, false);
            }
        }
    }

    @Override
    public final void onVisitedHistoryUpdated(WebView webView, String url, boolean isReload) {
        // Looping over a copy lets a callback add or remove listeners during dispatch without a
        // ConcurrentModificationException.
        for (WebViewEventCallback callback : new HashSet<>(this.listeners)) {
            if (callback != null) {
                callback.onVisitedHistoryUpdated(webView, url, isReload);
            }
        }
    }

    @Override
    public final void onWebViewUpdated(WebView webView) {
        for (WebViewEventCallback callback : new HashSet<>(this.listeners)) {
            if (callback != null) {
                callback.onWebViewUpdated(webView);
            }
        }
    }

    @Override
    public final void onPageMessage(WebView webView, String url, String message) {
        for (WebViewEventCallback callback : new HashSet<>(this.listeners)) {
            if (callback != null) {
                callback.onPageMessage(webView, url, message);
            }
        }
    }

    @Override
    public final void onPageLoaded(WebView webView, String url) {
        for (WebViewEventCallback callback : new HashSet<>(this.listeners)) {
            if (callback != null) {
                callback.onPageLoaded(webView, url);
            }
        }
    }

    /**
     * On success, marks the holder installed and keeps the new client only through a weak
     * reference; if the view is gone or any step throws, installed ends up false.
     */
    public final void installClient() {
        WebViewTracker self = this;
        WebViewEventListener webViewEventListener = new WebViewEventListener(self);
        WebViewEventListener forward = webViewEventListener;
        WebView webView = (WebView) self.holder.viewRef.get();
        if (webView != null) {
            try {
                // The view's current client is read and handed to the new client together with the
                // listener before it is replaced.
                ForwardingWebViewClient client = new ForwardingWebViewClient(WebViewClientAccessor.getWebViewClient(webView), forward);
                self.holder.listenerRef = new WeakReference(client);
                webView.setWebViewClient((WebViewClient) client);
                self.holder.installed = true;
                return;
            } catch (Exception e) {
                LogHelper.logException(WebViewHolder.TAG, StringFog.decrypt("", ""), e, false);
            }
        }
        // Reached only when the view was null or an exception was caught.
        self.holder.installed = false;
    }
}
