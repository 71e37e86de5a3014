/*
 * Serves as one WebViewClient for ten unrelated owners. The byte kind picks the branch in every
 * callback, and target is cast to the owner that branch expects: 0 AppTermsDetailActivity, 1
 * FaqActivity, 2 PhoneAuthWebActivity, 3 BridgeOwnerU, 4 BridgeHolderY, 5 BridgeHolderR, 6 x0, 7
 * WebViewHolder2, 8 TJWebViewActivity, 9 BridgeHolderV. Page start and finish events update
 * loading flags and views on the owner, and load errors are reported back to it. A lost renderer
 * tears down the owner's WebView, and URL overrides decide which links stay inside the WebView and
 * which leave through an Intent. A callback with no branch for its kind falls through to the
 * platform default.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.facebook.FacebookRequestError;
import com.facebook.internal.p0;
import com.facebook.internal.t0;
import com.facebook.internal.x0;
import com.facebook.q;
import com.facebook.w;
import com.facebook.y;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.FaqActivity;
import com.quaranex.meeff.activity.PhoneAuthWebActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.terms.AppTermsDetailActivity;
import com.quaranex.meeff.util.DeviceInfo;
import com.quaranex.meeff.util.Logg;
import com.tapjoy.TJActivity;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJWebViewActivity;

import java.io.FileInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/**
 * Holds no mutable state of its own; every flag and view these callbacks change lives on target.
 */
public final class KindedWebViewClient extends WebViewClient {
    /**
     * Must match the runtime type of target, because each branch casts target without a check and
     * a mismatch throws ClassCastException.
     */
    public final byte kind;
    public final Object target;

    public KindedWebViewClient(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoadResource(WebView webView, String str) {
        // Kind 7 drops resource-load notifications entirely, without calling the platform default.
        switch (this.kind) {
            case 7:
                return;
            default:
                super.onLoadResource(webView, str);
                return;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2: {
                PhoneAuthWebActivity phoneAuthWebActivity = (PhoneAuthWebActivity) target;
                Logg.d(phoneAuthWebActivity.tag, "onPageFinished(" + str + ")");
                // Set on every finish, including the reloads of the auth URL that onReceivedError
                // triggers.
                phoneAuthWebActivity.pageFinished = true;
                return;
            }
            case 6: {
                x0 dialog = (x0) target;
                // getClass() on each argument throws NullPointerException for null, so a null
                // WebView or URL fails here before any state changes; the later kind 6 branches
                // use the same idiom.
                webView.getClass();
                str.getClass();
                super.onPageFinished(webView, str);
                // The e_3 Dialog is dismissed only while j is false, the same condition under
                // which onPageStarted shows it.
                if (!dialog.j) {
                    Dialog loadingDialog = dialog.e_3;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                // After loading, the background is set to color 0 (transparent), and the content
                // and close views are set to 0, which is View.VISIBLE.
                View background = dialog.g;
                if (background != null) {
                    background.setBackgroundColor(0);
                }
                View content = dialog.d_3;
                if (content != null) {
                    content.setVisibility(0);
                }
                ImageView closeButton = dialog.f;
                if (closeButton != null) {
                    closeButton.setVisibility(0);
                }
                dialog.k = true;
                return;
            }
            case 7: {
                jla.b("onPageFinished: " + str);
                WebViewHolder2 webViewHolder2 = (WebViewHolder2) target;
                // Only the first finished page acts, because pageLoaded stays true afterwards, so
                // later navigations in the same WebView skip the view event, the display event and
                // onPageLoaded.
                if (!webViewHolder2.pageLoaded) {
                    TJAdUnitActivity activity = webViewHolder2.activity;
                    if (activity != null) {
                        NetUtil.runOnMainThread(new ViewEvent((byte) 3, activity, false));
                    }
                    webViewHolder2.pageLoaded = true;
                    // If displayRequested was already set at this first finish, the display event
                    // goes out here, ahead of onPageLoaded.
                    if (webViewHolder2.displayRequested) {
                        Request request = webViewHolder2.request;
                        if (request != null) {
                            request.sendEvent("display");
                        }
                    }
                    Request loadedRequest = webViewHolder2.request;
                    if (loadedRequest != null) {
                        loadedRequest.onPageLoaded();
                    }
                    return;
                }
                return;
            }
            case 8: {
                super.onPageFinished(webView, str);
                TJWebViewActivity activity = (TJWebViewActivity) target;
                // Unlike kind 7, every finished page, not only the first, calls onPageLoaded and
                // then sends a display event through h.
                activity.h.onPageLoaded();
                activity.h.sendEvent("display");
                return;
            }
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                Logg.d(((PhoneAuthWebActivity) target).tag, "onPageStarted(" + str + ")");
                super.onPageStarted(webView, str, bitmap);
                return;
            case 6: {
                x0 dialog = (x0) target;
                webView.getClass();
                str.getClass();
                w instance = w.a;
                super.onPageStarted(webView, str, bitmap);
                // Shows the e_3 Dialog at each page start while j is false; onPageFinished
                // dismisses it under the same condition.
                if (!dialog.j) {
                    Dialog loadingDialog = dialog.e_3;
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                }
                return;
            }
            case 7: {
                jla.b("onPageStarted: " + str);
                Request request = ((WebViewHolder2) target).request;
                if (request != null) {
                    // Clears the request's loaded flag at every navigation start, while
                    // onPageFinished acts only on the first page.
                    request.loaded = false;
                }
                return;
            }
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (this.kind) {
            case 2:
                // For kind 2 the newer error callback is unpacked into code, description and URL
                // and routed to the legacy overload, so both error paths behave alike.
                onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
                return;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2: {
                PhoneAuthWebActivity phoneAuthWebActivity = (PhoneAuthWebActivity) target;
                // Any load error reloads the URL from getAuthUrl, sending the user back to the
                // start of the flow.
                phoneAuthWebActivity.webView.loadUrl(phoneAuthWebActivity.getAuthUrl());
                return;
            }
            case 6:
                webView.getClass();
                description.getClass();
                failingUrl.getClass();
                super.onReceivedError(webView, errorCode, description, failingUrl);
                ((x0) target).e(new q(description, errorCode, failingUrl));
                return;
            case 7: {
                jla.b("error:" + description);
                TJActivity activity = ((WebViewHolder2) target).activity;
                if (activity != null) {
                    // Calls b on the holder's activity before the platform default; with no
                    // activity, only the log line and the default run.
                    activity.b();
                }
                super.onReceivedError(webView, errorCode, description, failingUrl);
                return;
            }
            case 8:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                if (webView != null) {
                    // Replaces the failed page with about:blank when a WebView is given, then
                    // calls b on the activity.
                    webView.loadUrl("about:blank");
                }
                ((TJWebViewActivity) target).b();
                return;
            default:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                return;
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.kind) {
            case 6:
                webView.getClass();
                sslErrorHandler.getClass();
                sslError.getClass();
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // Cancelling the handler stops the load instead of going past the certificate
                // error; e then gets a q built with code -11 and no description or URL.
                sslErrorHandler.cancel();
                ((x0) this.target).e(new q(null, -11, null));
                return;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        Object target = this.target;
        switch (this.kind) {
            case 3:
                // Returning true tells the platform the renderer loss was handled, so the app
                // process is not killed. The WebView is destroyed whether or not it is the owner's
                // current one.
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                BridgeOwnerU bridgeOwnerU = (BridgeOwnerU) target;
                // Only when the dead WebView is the owner's own is its bridge swapped for an
                // EmptyNativeBridge, replacing the bridge tied to the lost renderer.
                if (bridgeOwnerU.getWebView() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    bridgeOwnerU.bridge = new EmptyNativeBridge(null);
                }
                webView.destroy();
                return true;
            case 4:
                // Same handling as kind 3, for a BridgeHolderY owner.
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                BridgeHolderY bridgeHolderY = (BridgeHolderY) target;
                if (bridgeHolderY.getWebView() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    bridgeHolderY.bridge = new EmptyNativeBridge(null);
                }
                webView.destroy();
                return true;
            case 5:
                // Same handling again, for a BridgeHolderR owner.
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                BridgeHolderR bridgeHolderR = (BridgeHolderR) target;
                if (bridgeHolderR.getWebView() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    bridgeHolderR.bridge = new EmptyNativeBridge(null);
                }
                webView.destroy();
                return true;
            case 7:
                // Kind 7 tears down in order: the content view, the holder's WebView, the
                // request's wrapped WebView, the request itself, then the activity.
                jla.c("WebView rendering process exited while instantiating a WebViewClient unexpectedly");
                WebViewHolder2 webViewHolder2 = (WebViewHolder2) target;
                View view = webViewHolder2.contentView;
                if (view != null) {
                    // Each view is detached from its parent before it is destroyed or dropped, so
                    // no layout keeps holding a dead WebView.
                    ViewGroup viewGroup = (ViewGroup) view.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(webViewHolder2.contentView);
                    }
                    webViewHolder2.contentView = null;
                }
                View holderWebView = webViewHolder2.webView;
                if (holderWebView != null) {
                    ViewGroup parentGroup = (ViewGroup) holderWebView.getParent();
                    if (parentGroup != null) {
                        parentGroup.removeView(webViewHolder2.webView);
                    }
                    // Children are removed before destroy, and the field is nulled so no later
                    // call reaches the destroyed WebView.
                    webViewHolder2.webView.removeAllViews();
                    webViewHolder2.webView.destroy();
                    webViewHolder2.webView = null;
                }
                Request request = webViewHolder2.request;
                if (request != null) {
                    WebViewWrapper wrapper = (WebViewWrapper) request.container;
                    if (wrapper != null) {
                        ViewGroup wrappedView = wrapper.webView;
                        if (wrappedView != null) {
                            wrappedView.removeAllViews();
                            ((WebViewWrapper) request.container).webView.destroy();
                            ((WebViewWrapper) request.container).webView = null;
                        }
                        request.container = null;
                    }
                    webViewHolder2.request = null;
                }
                TJAdUnitActivity tJAdUnitActivity = webViewHolder2.activity;
                if (tJAdUnitActivity != null) {
                    // true is returned whether or not there was an activity to finish.
                    tJAdUnitActivity.finish();
                }
                return true;
            case 9:
                String detailText = renderProcessGoneDetail.toString();
                String viewText = String.valueOf(webView);
                // Capacity is the two text lengths plus 36, the combined length of the labels
                // "WebView renderer gone: " (23 chars) and "for WebView: " (13). The message
                // matches the other bridge kinds.
                StringBuilder sb = new StringBuilder((viewText.length() + detailText.length()) + 36);
                sb.append("WebView renderer gone: ");
                sb.append(detailText);
                sb.append("for WebView: ");
                sb.append(viewText);
                Log.w("NativeBridge", sb.toString());
                BridgeHolderV bridgeHolderV = (BridgeHolderV) target;
                if (bridgeHolderV.getWebView() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    bridgeHolderV.bridge = new EmptyNativeBridge(null);
                }
                webView.destroy();
                return true;
            default:
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        switch (this.kind) {
            case 7:
                ConfigBuilder2 configBuilder2 = ((WebViewHolder2) this.target).cache;
                configBuilder2.getClass();
                str.getClass();
                // Only URLs that lookup finds in the holder's cache are answered locally. A miss
                // returns the platform default, null, so the WebView fetches the URL over the
                // network.
                CachedFile rawFile = configBuilder2.lookup(str);
                if (rawFile != null) {
                    WebResourceResponse webResourceResponse = null;
                    try {
                        // The response uses the cached file's MIME type and a fixed UTF-8
                        // encoding. If opening localPath throws, the exception is swallowed, the
                        // response stays null and the request goes to the network.
                        webResourceResponse = new WebResourceResponse(rawFile.mimeType(), "UTF-8", new FileInputStream(rawFile.localPath));
                    } catch (Exception ignored) {
                    }
                    if (webResourceResponse != null) {
                        jla.b(ToStringUtils.concat("Reading request for ", str, " from cache -- localPath: ").append(rawFile.localPath).toString());
                        return webResourceResponse;
                    }
                }
                return super.shouldInterceptRequest(webView, str);
            default:
                return super.shouldInterceptRequest(webView, str);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                webView.getClass();
                webResourceRequest.getClass();
                String uri = webResourceRequest.getUrl().toString();
                uri.getClass();
                // Links containing the fixed documents host (matched case-sensitively) return
                // false and stay in the WebView. Any other link opens in an external app through a
                // VIEW intent and returns true.
                if (!StringsKt.contains(uri, "https://docs.google.com", false)) {
                    AppTermsDetailActivity appTermsDetailActivity = (AppTermsDetailActivity) target;
                    appTermsDetailActivity.startActivity(new Intent("android.intent.action.VIEW", webResourceRequest.getUrl()));
                    return true;
                }
                return false;
            }
            case 1: {
                webView.getClass();
                webResourceRequest.getClass();
                String url = webResourceRequest.getUrl().toString();
                url.getClass();
                // Only mailto: links are handled. The link's own address and query are ignored and
                // a support mail with a prefilled subject and body is composed instead. Other
                // links return false and load normally.
                if (StringsKt.startsWith(url, "mailto:", false)) {
                    FaqActivity faqActivity = (FaqActivity) target;
                    String string = faqActivity.getString(R.string.ids_renewal_01010);
                    string.getClass();
                    GlobalApplication globalApplication = GlobalApplication.instance;
                    User me = globalApplication.dataContext.getMe();
                    if (me != null) {
                        // With a signed-in user the subject becomes "<subject> - <name> ( <email>
                        // )"; with none it stays the bare resource string and the account line is
                        // left out of the body.
                        string = new StringBuilder(string).append(" - ").append(me.getName()).append(" ( ").append(me.getEmail()).append(" )").toString();
                    }
                    String account = me != null ? "APP ACCOUNT: " + me.getName() + " ( " + me.getEmail() + " )\n\n" : "";
                    // Body layout: optional account line, device info, a blank line and separator,
                    // the resource text, a closing separator and a trailing "*".
                    String info = (account + "DEVICE INFO: ") + DeviceInfo.infoString();
                    StringBuilder infoBuilder = new StringBuilder(info);
                    infoBuilder.append("\n\n");
                    infoBuilder.append("------------------------------\n");
                    info = infoBuilder.toString();
                    StringBuilder bodyBuilder = new StringBuilder();
                    bodyBuilder.append(info);
                    bodyBuilder.append(faqActivity.getString(R.string.ids_renewal_01011));
                    info = bodyBuilder.toString();
                    StringBuilder endBuilder = new StringBuilder();
                    endBuilder.append(info);
                    endBuilder.append("\n------------------------------\n\n*");
                    String body = endBuilder.toString();
                    StringBuilder uriBuilder = new StringBuilder();
                    uriBuilder.append("mailto:support@mail.example");
                    uriBuilder.append("?");
                    // Subject and body are each passed through Uri.encode, so spaces, newlines and
                    // "&" cannot break the query.
                    uriBuilder.append("subject" + "=" + Uri.encode(string) + "&body=" + Uri.encode(body));
                    Uri parse = Uri.parse(uriBuilder.toString());
                    parse.getClass();
                    // SENDTO with a mailto URI limits the chooser to apps that handle mail.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(parse);
                    faqActivity.startActivity(Intent.createChooser(intent, faqActivity.getString(R.string.btn_send)));
                    return true;
                }
                return false;
            }
            case 2: {
                PhoneAuthWebActivity phoneAuthWebActivity = (PhoneAuthWebActivity) target;
                Logg.d(phoneAuthWebActivity.tag, "shouldOverrideUrlLoading2(" + webResourceRequest.getUrl().toString() + ")");
                // For "mailto:+15550100", substring(7) drops "mailto:" and passes "+15550100" to
                // handlePhoneNumber, then the auth URL is reloaded. "mailto:cancel" calls
                // handleCancel. Both of these branches return false.
                if (webResourceRequest.getUrl().toString().startsWith("mailto:+")) {
                    String substring = webResourceRequest.getUrl().toString().substring(7);
                    phoneAuthWebActivity.handlePhoneNumber(substring);
                    phoneAuthWebActivity.webView.loadUrl(phoneAuthWebActivity.getAuthUrl());
                } else if (webResourceRequest.getUrl().toString().startsWith("mailto:cancel")) {
                    phoneAuthWebActivity.handleCancel();
                } else {
                    // Any other URL goes to the string overload, which for kind 2 loads the URL
                    // itself and returns true.
                    return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
                }
                return false;
            }
            case 7: {
                String str = webResourceRequest.getUrl().toString();
                WebViewHolder2 webViewHolder2 = (WebViewHolder2) target;
                // connected stays false when the context is null or the lookup throws, and the
                // check below treats that like being offline.
                boolean connected = false;
                try {
                    if (webViewHolder2.webView.getContext() != null) {
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) webViewHolder2.webView.getContext().getSystemService("connectivity")).getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                            connected = true;
                        }
                    }
                } catch (Exception e) {
                    jla.b("Exception getting NetworkInfo: " + e.getLocalizedMessage());
                }
                // When offline or given an invalid URL, the code calls b on the activity and
                // returns true, so the WebView does not load the link.
                if (!connected || !URLUtil.isValidUrl(str)) {
                    TJActivity activity = webViewHolder2.activity;
                    if (activity != null) {
                        activity.b();
                    }
                } else {
                    String serviceUrl = null;
                    try {
                        serviceUrl = "https://" + new URL(SdkConfig.getInstance().getOption("TJC_OPTION_SERVICE_URL")).getHost();
                    } catch (MalformedURLException e) {
                        // an invalid service URL skips the host checks
                    }
                    // URLs starting with that host, the config baseUrl or the placement service
                    // host return false and load inside the WebView.
                    if (serviceUrl != null && (str.startsWith(serviceUrl) || str.startsWith(SdkConfig.getInstance().baseUrl) || str.startsWith(NetUtil.extractHost(SdkConfig.getInstance().getOption("TJC_OPTION_PLACEMENT_SERVICE_URL"))))) {
                        return false;
                    }
                    // The holder's request must be non-null here; getClass() throws
                    // NullPointerException otherwise.
                    webViewHolder2.request.getClass();
                    Uri parse = Uri.parse(str);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(parse);
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK (0x10000000), needed because the intent
                    // is started from the WebView's context, which need not be an Activity.
                    intent.addFlags(268435456);
                    if (webViewHolder2.webView.getContext() != null) {
                        try {
                            webViewHolder2.webView.getContext().startActivity(intent);
                            // Returns true only when the external app was started. If
                            // startActivity throws or there is no context, false lets the WebView
                            // load the URL.
                            return true;
                        } catch (Exception e) {
                            jla.c("Exception in loading URL. " + e.getMessage());
                        }
                    }
                    return false;
                }
                return true;
            }
            case 8: {
                // Same rules as kind 7, except that connectivity is read from the activity itself
                // and the intent is started from g's context; offline or invalid URLs call b and
                // return true.
                TJWebViewActivity activity = (TJWebViewActivity) target;
                String str = webResourceRequest.getUrl().toString();
                boolean connected = false;
                try {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        if (activeNetworkInfo.isAvailable()) {
                            if (activeNetworkInfo.isConnected()) {
                                connected = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    jla.b("Exception getting NetworkInfo: " + e.getLocalizedMessage());
                }
                if (connected && URLUtil.isValidUrl(str)) {
                    String serviceUrl = null;
                    try {
                        serviceUrl = "https://" + new URL(SdkConfig.getInstance().getOption("TJC_OPTION_SERVICE_URL")).getHost();
                    } catch (MalformedURLException e) {
                        // an invalid service URL skips the host checks
                    }
                    if (serviceUrl != null && (str.startsWith(serviceUrl) || str.startsWith(SdkConfig.getInstance().baseUrl) || str.startsWith(NetUtil.extractHost(SdkConfig.getInstance().getOption("TJC_OPTION_PLACEMENT_SERVICE_URL"))))) {
                        return false;
                    }
                    activity.h.getClass();
                    Uri parse = Uri.parse(str);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(parse);
                    intent.addFlags(268435456);
                    if (activity.g.getContext() != null) {
                        try {
                            activity.g.getContext().startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            jla.c("Exception in loading URL. " + e.getMessage());
                        }
                    }
                    return false;
                }
                activity.b();
                return true;
            }
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2: {
                boolean handled = false;
                PhoneAuthWebActivity phoneAuthWebActivity = (PhoneAuthWebActivity) target;
                Logg.d(phoneAuthWebActivity.tag, "shouldOverrideUrlLoading(" + str + ")");
                // Same routing as the request overload. handled becomes true only for other URLs,
                // which are loaded explicitly with loadUrl.
                if (str.startsWith("mailto:+")) {
                    String substring = str.substring(7);
                    phoneAuthWebActivity.handlePhoneNumber(substring);
                    phoneAuthWebActivity.webView.loadUrl(phoneAuthWebActivity.getAuthUrl());
                } else if (str.startsWith("mailto:cancel")) {
                    phoneAuthWebActivity.handleCancel();
                } else {
                    webView.loadUrl(str);
                    handled = true;
                }
                return handled;
            }
            case 6: {
                x0 dialog = (x0) target;
                webView.getClass();
                str.getClass();
                w instance = w.a;
                boolean isDialogPath = false;
                Uri parse = Uri.parse(str);
                // isDialogPath is true for a path like "/dialog/oauth" or "/v2.0/dialog/oauth",
                // since the version segment is optional. A URL with no path never matches.
                if (parse.getPath() != null ? Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", parse.getPath()) : false) {
                    isDialogPath = true;
                }
                // URLs starting with the target's b prefix carry a result. The Bundle from c is
                // searched for an error under "error", then "error_type", and for a message under
                // "error_msg", "error_message", then "error_description".
                if (StringsKt.startsWith(str, dialog.b, false)) {
                    Bundle values = dialog.c(str);
                    String error = values.getString("error");
                    if (error == null) {
                        error = values.getString("error_type");
                    }
                    String errorMessage = values.getString("error_msg");
                    if (errorMessage == null) {
                        errorMessage = values.getString("error_message");
                    }
                    if (errorMessage == null) {
                        errorMessage = values.getString("error_description");
                    }
                    String errorCodeText = values.getString("error_code");
                    // errorCode stays -1 when error_code is missing, rejected by p0.x, or not an
                    // integer; e.g. "abc" throws NumberFormatException and leaves -1.
                    int errorCode = -1;
                    if (!(errorCodeText == null || p0.x(errorCodeText))) {
                        try {
                            errorCode = Integer.parseInt(errorCodeText);
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    // With no error, no message and code -1, the t0 in c gets the values with a
                    // null second argument at most once, because i_2 is set first, and the target
                    // is dismissed. With no listener, nothing happens.
                    if (p0.x(error) && p0.x(errorMessage) && errorCode == -1) {
                        t0 listener = dialog.c;
                        if (!(listener == null || dialog.i_2)) {
                            dialog.i_2 = true;
                            listener.a(values, null);
                            dialog.dismiss();
                        }
                    } else if (error != null && (error.equals("access_denied") || error.equals("OAuthAccessDeniedException"))) {
                        dialog.cancel();
                    } else if (errorCode == 4201) {
                        dialog.cancel();
                    } else {
                        dialog.e(new y(new FacebookRequestError(errorCode, error, errorMessage), errorMessage));
                    }
                } else if (StringsKt.startsWith(str, "fbconnect://cancel", false)) {
                    dialog.cancel();
                } else if (!isDialogPath) {
                    if (!StringsKt.contains(str, "touch", false)) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                            dialog.getContext().startActivity(intent);
                        } catch (ActivityNotFoundException ignored) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
                return true;
            }
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }

    private final void onPageEvent(WebView webView, String str) {
    }
}
