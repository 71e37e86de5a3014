/*
 * Task that loads a URL built around the given url into the probe's WebView.
 */
package unnamed;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LoadUrlTask extends Task4 {
   public final WebViewProbe probe;
   public final String url;

   public LoadUrlTask(WebViewProbe probe, String url) {
      super();
      this.probe = probe;
      this.url = url;
   }

   @Override
   public final void run() {
      WebView webView = this.probe.webView;
      String logTag = WebClientProbe.logTag;
      // The load is skipped when the WebView is null, or when it has neither a handler nor a root
      // view.
      if (webView != null && (webView.getHandler() != null || webView.getRootView() != null)) {
         StringBuilder builder = new StringBuilder();
         MessageBuilder4.appendParts("", "", builder, this.url);
         webView.loadUrl(builder.append(StringFog.decrypt("", "")).toString());
      }

   }
}
