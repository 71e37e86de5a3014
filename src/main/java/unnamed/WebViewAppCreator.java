/*
 * Wraps the first list element, cast to WebViewApp, in a new WebViewAppWrapper; the invocation
 * context is not used.
 */
package unnamed;

import com.unity3d.services.core.webview.WebViewApp;

import java.util.ArrayList;

public final class WebViewAppCreator implements DataFetcher {
    @Override
    public final Object create(ArrayList arrayList, InvocationContext invocationContext) {
        return new WebViewAppWrapper((WebViewApp) arrayList.get(0));
    }
}
