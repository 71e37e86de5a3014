/*
 * Sends each of eight web and view callbacks to two WebEventListeners. The primary is called
 * synchronously with the original arguments. Then a task built from the secondary listener and the
 * same arguments is posted through MainHandler. Posting happens only after the primary returns, so
 * if the primary throws, nothing is posted.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public final class WebViewEventForwarder extends MapUtils {
	public final WebEventListener primaryListener;
	public final WebEventListener secondaryListener;

	public WebViewEventForwarder(WebEventListener primaryListener, WebEventListener secondaryListener) {
		this.primaryListener = primaryListener;
		this.secondaryListener = secondaryListener;
	}

	@Override
	public final void onWebEvent(JSONObject data, WebView webView, Activity activity) {
		// The primary runs first, so any change it makes to data already exists when the same
		// JSONObject is handed to the task.
		this.primaryListener.onWebEvent(data, webView, activity);
		MainHandler.post(new ForwardWebEventTask(this.secondaryListener, data, webView, activity));
	}

	@Override
	public final void onWebUpdate(JSONObject data, WebView webView, Activity activity) {
		this.primaryListener.onWebUpdate(data, webView, activity);
		MainHandler.post(new ForwardWebUpdateTask(this.secondaryListener, data, webView, activity));
	}

	@Override
	public final void onViewEvent(JSONObject data, View view, Activity activity) {
		this.primaryListener.onViewEvent(data, view, activity);
		MainHandler.post(new ForwardViewEventTask(this.secondaryListener, data, view, activity));
	}

	@Override
	public final void onViewUpdate(JSONObject data, View view, Activity activity) {
		this.primaryListener.onViewUpdate(data, view, activity);
		MainHandler.post(new ForwardViewUpdateTask(this.secondaryListener, data, view, activity));
	}

	@Override
	public final void onWebMessage(JSONObject data, WebView webView, EventPayload payload, Activity activity) {
		// Message and result callbacks follow the same pattern, passing their extra payload
		// argument to both the direct call and the posted task.
		this.primaryListener.onWebMessage(data, webView, payload, activity);
		MainHandler.post(new ForwardWebMessageTask(this.secondaryListener, data, webView, payload, activity));
	}

	@Override
	public final void onViewMessage(JSONObject data, View view, EventPayload payload, Activity activity) {
		this.primaryListener.onViewMessage(data, view, payload, activity);
		MainHandler.post(new ForwardViewMessageTask(this.secondaryListener, data, view, payload, activity));
	}

	@Override
	public final void onWebFinish(JSONObject data, WebView webView, Activity activity) {
		this.primaryListener.onWebFinish(data, webView, activity);
		MainHandler.post(new ForwardWebFinishTask(this.secondaryListener, data, webView, activity));
	}

	@Override
	public final void onWebResult(JSONObject data, WebView webView, ResultPayload result, Activity activity) {
		this.primaryListener.onWebResult(data, webView, result, activity);
		MainHandler.post(new ForwardWebResultTask(this.secondaryListener, data, webView, result, activity));
	}
}
