package unnamed;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;

public final class WebViewHolder {
    public static final String DECODED_TEXT = StringFog.decrypt("", "");
    public final WeakReference viewRef;
    public WeakReference targetRef;
    public boolean isReady;

    public WebViewHolder(WebView webView) {
        this.viewRef = new WeakReference<>(webView);
    }
}
