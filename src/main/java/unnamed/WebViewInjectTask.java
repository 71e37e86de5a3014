/*
 * Builds a script by replacing placeholders in a default template with session, SDK, optional and
 * id values. It then Base64-encodes the script and posts a task to the main handler to evaluate it
 * in this WebView.
 */
package unnamed;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class WebViewInjectTask extends Task4 {
    public final InjectionConfig config;
    public final WebView webView;

    public WebViewInjectTask(InjectionConfig config, WebView webView) {
        this.config = config;
        this.webView = webView;
    }

    @Override
    public final void inject() {
        String str;
        InjectionConfig efcVar = this.config;
        str = InjectionConfig.defaults.template;
        // A failure here is logged, and str keeps whatever replacements finished before it, so a
        // script is still posted.
        try {
            String decrypt = StringFog.decrypt("", "");
            NullChecks xJPCache = SdkCore.getInstance().cache;
            JSONObject settings;
            // Settings are read under the cache's lock; the session id is the fallback when the
            // settings lack the key.
            synchronized (xJPCache) {
                settings = (JSONObject) xJPCache.settings;
            }
            str = str.replace(decrypt, settings.optString(StringFog.decrypt("", ""), xJPCache.sessionId));
            str = str.replace(StringFog.decrypt("", ""), InjectionConfig.defaults.sdkValue);
            // The optional value is inserted only when the config is enabled; otherwise that
            // placeholder is removed.
            if (efcVar.enabled) {
                str = str.replace(StringFog.decrypt("", ""), InjectionConfig.defaults.optionalValue);
            } else {
                str = str.replace(StringFog.decrypt("", ""), "");
            }
            str = str.replace(StringFog.decrypt("", ""), efcVar.id);
        } catch (Throwable th) {
            DebugLog.log(InjectionConfig.TAG, StringFog.decrypt("", "") + th.getLocalizedMessage());
        }
        // getBytes() uses the platform's default charset.
        String encodeToString = EncodingUtils.encodeBase64(str.getBytes());
        MainHandler.post(new EvaluateScriptTask(this, encodeToString));
    }
}
