package unnamed;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WebClientProbe {
    public static final String logTag = StringFog.decrypt("", "");
    // These three stay true until the matching probe has run.
    public static boolean probeStarted = true;
    public static boolean webViewProbed = true;
    public static boolean chromeProbed = true;
    public static boolean webViewSupported = false;
    public static boolean chromeSupported = false;
    public static ProbeResult webViewResult = new ProbeResult();
    public static ProbeResult chromeResult = new ProbeResult();

    public static WebViewClient resolveWebViewClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= 26) {
            ReceiverStub settings = getSdkSettings();
            JSONObject flags;
            synchronized (settings) {
                flags = (JSONObject) settings.flags;
            }
            if (flags.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = webView.getContext();
                if (webViewProbed) {
                    try {
                        webViewProbed = false;
                        WebView probeView = new WebView(context);
                        ForwardingWebViewClient forwardingWebViewClient = new ForwardingWebViewClient(null, new ProbeClientFactory());
                        probeView.setWebViewClient(forwardingWebViewClient);
                        webViewSupported = forwardingWebViewClient == probeView.getWebViewClient();
                    } catch (Throwable error) {
                        ErrorLogger2.logException(logTag, StringFog.decrypt("", ""), error, false);
                    }
                }
                if (webViewSupported) {
                    return webView.getWebViewClient();
                }
            }
        }
        runProbes(webView.getContext());
        ClientRequest request = createClient(webView, new ClockSource((byte) 28), webViewResult);
        if (request != null) {
            return (WebViewClient) request.getResult();
        }
        CallbackAdapter.throwRuntime(StringFog.decrypt("", ""));
        return null;
    }

    public static WebChromeClient resolveWebChromeClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= 26) {
            ReceiverStub settings = getSdkSettings();
            JSONObject flags;
            synchronized (settings) {
                flags = (JSONObject) settings.flags;
            }
            if (flags.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = webView.getContext();
                if (chromeProbed) {
                    chromeProbed = false;
                    WebView probeView = new WebView(context);
                    ProbeChromeClient probeChromeClient = new ProbeChromeClient(new ProbeChromeFactory());
                    probeView.setWebChromeClient(probeChromeClient);
                    chromeSupported = probeChromeClient == probeView.getWebChromeClient();
                }
                if (chromeSupported) {
                    return webView.getWebChromeClient();
                }
            }
        }
        runProbes(webView.getContext());
        ClientRequest request = createClient(webView, new MultiRoleHelper((byte) 28), chromeResult);
        if (request != null) {
            return (WebChromeClient) request.getResult();
        }
        CallbackAdapter.throwRuntime(StringFog.decrypt("", ""));
        return null;
    }

    public static synchronized ReceiverStub getSdkSettings() {
        return SdkCore.getInstance().settings;
    }

    public static ClientRequest createClient(WebView webView, ItemFilter2 itemFilter2, ProbeResult probeResult) {
        try {
            if (probeResult.directMatch || probeResult.indirectMatch) {
                ClientConfig primaryConfig = (ClientConfig) getSdkSettings().config;
                JSONArray primaryArray = primaryConfig.json.optJSONArray(primaryConfig.primaryKey);
                List primaryList = primaryArray != null ? JsonUtil.unboxJSONArray(primaryArray) : primaryConfig.primaryDefaults;
                ClientConfig limitConfig = (ClientConfig) getSdkSettings().config;
                ClientRequest request = dispatchRequest(webView, itemFilter2, primaryList, limitConfig.json.optInt(limitConfig.primaryLimitKey, 7));
                if (probeResult.indirectMatch && request != null) {
                    Object result = request.getResult();
                    // Look one level deeper when the found value is not of the field's own type.
                    if (result != null && !result.getClass().equals(request.responseField.getType())) {
                        ClientConfig secondaryConfig = (ClientConfig) getSdkSettings().config;
                        JSONArray secondaryArray = secondaryConfig.json.optJSONArray(secondaryConfig.secondaryKey);
                        ArrayList secondaryList = secondaryArray != null ? JsonUtil.unboxJSONArray(secondaryArray) : secondaryConfig.secondaryDefaults;
                        ClientConfig secondaryLimitConfig = (ClientConfig) getSdkSettings().config;
                        request = dispatchRequest(result, itemFilter2, secondaryList, secondaryLimitConfig.json.optInt(secondaryLimitConfig.secondaryLimitKey, 2));
                    }
                }
                return request;
            }
        } catch (Throwable error) {
            ErrorLogger2.logException(logTag, StringFog.decrypt("", ""), error, false);
        }
        return null;
    }

    public static ClientRequest dispatchRequest(Object target, ItemFilter2 itemFilter2, List list, int limit) {
        EventBus eventBus = (EventBus) ItemBinding.getInstance().eventBus;
        ListArgs listArgs = new ListArgs(list);
        ConfigHolder2 requestConfig = new ConfigHolder2();
        RequestParams requestParams = (RequestParams) requestConfig.request;
        requestParams.index = -1;
        requestConfig.handler = itemFilter2;
        requestConfig.args = listArgs;
        requestParams.list = list;
        requestParams.limit = limit;
        requestParams.handlerType = itemFilter2.getClass();
        requestParams.argsType = ListArgs.class;
        return eventBus.dispatch(target, requestConfig);
    }

    // Checks whether the marker is found on the view itself or one level below it.
    public static ProbeResult probeClient(WebView webView, ProbeMarker probeMarker, ItemFilter2 itemFilter2) {
        ProbeResult probeResult = new ProbeResult();
        ClientConfig primaryConfig = (ClientConfig) getSdkSettings().config;
        JSONArray primaryArray = primaryConfig.json.optJSONArray(primaryConfig.primaryKey);
        List primaryList = primaryArray != null ? JsonUtil.unboxJSONArray(primaryArray) : primaryConfig.primaryDefaults;
        ClientConfig limitConfig = (ClientConfig) getSdkSettings().config;
        ClientRequest firstRequest = dispatchRequest(webView, itemFilter2, primaryList, limitConfig.json.optInt(limitConfig.primaryLimitKey, 7));
        if (firstRequest != null) {
            Object result = firstRequest.getResult();
            if (result == probeMarker) {
                probeResult.directMatch = true;
                return probeResult;
            }
            ClientConfig secondaryConfig = (ClientConfig) getSdkSettings().config;
            JSONArray secondaryArray = secondaryConfig.json.optJSONArray(secondaryConfig.secondaryKey);
            ArrayList secondaryList = secondaryArray != null ? JsonUtil.unboxJSONArray(secondaryArray) : secondaryConfig.secondaryDefaults;
            ClientConfig secondaryLimitConfig = (ClientConfig) getSdkSettings().config;
            ClientRequest secondRequest = dispatchRequest(result, itemFilter2, secondaryList, secondaryLimitConfig.json.optInt(secondaryLimitConfig.secondaryLimitKey, 2));
            if (secondRequest != null && secondRequest.getResult() == probeMarker) {
                probeResult.indirectMatch = true;
            }
        }
        return probeResult;
    }

    public static void runProbes(Context context) {
        if (probeStarted) {
            probeStarted = false;
            try {
                WebView probeView = new WebView(context);
                ForwardingWebViewClient forwardingWebViewClient = new ForwardingWebViewClient(null, new ProbeClientFactory());
                probeView.setWebViewClient(forwardingWebViewClient);
                ProbeChromeClient probeChromeClient = new ProbeChromeClient(new ProbeChromeFactory());
                probeView.setWebChromeClient(probeChromeClient);
                webViewResult = probeClient(probeView, forwardingWebViewClient, new ClockSource((byte) 28));
                chromeResult = probeClient(probeView, probeChromeClient, new MultiRoleHelper((byte) 28));
            } catch (Throwable error) {
                ErrorLogger2.logException(logTag, StringFog.decrypt("", ""), error, false);
            }
        }
    }
}
