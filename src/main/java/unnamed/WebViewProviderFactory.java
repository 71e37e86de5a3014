/*
 * Entry point for boundary interfaces: it lists the supported feature names and returns a provider
 * for a given WebView, plus the global profile store, statics and converter objects.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderFactory {
  String[] getFeatures();

  WebViewProviderBoundaryInterface createWebView(WebView webview);

  ProfileStoreBoundaryInterface getProfileStore();

  StaticsBoundaryInterface getStatics();

  WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
