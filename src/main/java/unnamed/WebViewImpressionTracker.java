/*
 * Tracks WebViews for impressions. registerView creates or reuses a WebViewTracker from a static
 * map shared by all trackers, records it in a weak map so the views can still be
 * garbage-collected, and adds this object as a layout listener. Registration and each later layout
 * change call trackImpression, which installs a forwarding web client when one is missing and
 * posts a bridge task to the UI thread. The JSON hooks drop the session key and add whether the
 * view is attached to a window.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewImpressionTracker extends ViewTrackerBase implements View.OnLayoutChangeListener {
    public static final String TAG = StringFog.decrypt("", "");
    public final WeakHashMap<WebView, WebViewTracker> sessions = new WeakHashMap<>();
    public final ArrayList<ViewCallback> listeners = new ArrayList<>();
    public boolean enabled;
    public WebViewTracker primarySession;
    public List pendingViews;
    public WebViewBridge2 webViewBridge;
    public boolean attached;
    public String url;

    /**
     * URL-decodes the input and parses it. An empty result and any failure both give an empty
     * JSONObject, and failures are logged, so the result is never null.
     */
    public static JSONObject decodeJson(WebViewImpressionTracker tracker, String json) {
        try {
            json = URLDecoder.decode(json, StringFog.decrypt("", ""));
            if (TextUtils.isEmpty(json)) {
                return new JSONObject();
            } else {
                return new JSONObject(json);
            }
        } catch (Exception e) {
            DebugLog.error(WebViewImpressionTracker.TAG, WebViewImpressionTracker.TAG, StringFog.decrypt("", ""), e, null, false);
            return new JSONObject();
        }
    }

    @Override
    public final void filterJson(JSONObject json, View context, Object state) {
        // The session key is removed before the base class processes the JSON.
        json.remove(JsonKeys.SESSION_KEY);
        super.filterJson(json, (WebView) context, state);
    }

    public Object getViewState(WebView view) {
        return ViewTreeUtil.findActivity(view);
    }

    @Override
    public final String getUrl(Object state) {
        return this.url;
    }

    public final void trackImpression(WebView view) {
        WebViewTracker wvt = (WebViewTracker) this.sessions.get(view);
        // The view must already be registered, because the tracker is looked up in sessions.
        // Nothing happens unless both this tracker and the view's holder are enabled.
        if (this.enabled && wvt.holder.enabled) {
            // The client is installed only when the current one is not a ForwardingWebViewClient,
            // so repeated calls do not wrap it again.
            if (!(WebClientProbe.resolveWebViewClient((WebView) view) instanceof ForwardingWebViewClient)) {
                wvt.installClient();
            }

            WebViewBridge2 bridge = this.webViewBridge;
            try {
                // Failures while posting to the UI thread are logged and then ignored.
                UiThreadRunner.post(new WebViewBridgeTask(bridge, view));
            } catch (Exception e) {
                DebugLog.log(WebViewBridge2.TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
            }
        }

    }

    public final void registerView(WebView view) {
        if (view != null) {
            // A view that is already registered is ignored, so each view gets only one listener
            // and one layout registration.
            if (!this.sessions.containsKey(view)) {
                String location = StringFog.decrypt("", "");

                // Any existing tracker for the view is reused, so several trackers share state for
                // the same WebView.
                WebViewTracker wvt = (WebViewTracker) WebViewTracker.instances.get(view);
                if (wvt == null) {
                    wvt = new WebViewTracker((WebView) view, location);
                    WebViewTracker.instances.put(view, wvt);
                }

                // The first view registered becomes the primary session, and later registrations
                // do not replace it.
                if (this.primarySession == null) {
                    this.primarySession = wvt;
                }

                this.sessions.put(view, wvt);
                ViewCallback listener = new ViewCallback(this);
                this.listeners.add(listener);
                wvt.listeners.add(listener);
                this.trackImpression((WebView) view);
                // The layout listener is added after the first impression call, so each later
                // layout change tracks the view again.
                view.addOnLayoutChangeListener(this);
            }
        }
    }

    public final void putWindowAttached(JSONObject json, WebView view, Object state) {
        if (view != null) {
            try {
                // Records true when the view has a window token. A JSON failure is ignored, and
                // the superclass is called in every case, including for a null view.
                json.put(JsonKeys.WINDOW_ATTACHED, view.getWindowToken() != null);
            } catch (JSONException e) {
            }
        }

        super.addWindowState(json, view, state);
    }

    @Override
    public final void addWindowState(JSONObject json, View view, Object state) {
        this.putWindowAttached(json, (WebView) view, state);
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // Only registered WebViews are tracked, and any Throwable is caught and logged so the
            // layout callback never throws into the view system.
            if (v instanceof WebView && this.sessions.containsKey(v)) {
                this.trackImpression((WebView) v);
            }
        } catch (Throwable e) {
            Logger6.logError(TAG, StringFog.decrypt("", ""), e, false);
        }

    }
}
