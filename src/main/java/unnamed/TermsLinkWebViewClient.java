package unnamed;

import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaranex.meeff.terms.AppTermsDetailActivity;

import kotlin.text.StringsKt;

/**
 * The terms page's web view: links that leave the published documents open in another app.
 * KindedWebViewClient's kind 0 (R8-merged, left out), split for AppTermsDetailActivity.
 */
public final class TermsLinkWebViewClient extends WebViewClient {
    public final AppTermsDetailActivity activity;

    public TermsLinkWebViewClient(AppTermsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        webView.getClass();
        webResourceRequest.getClass();
        String uri = webResourceRequest.getUrl().toString();
        uri.getClass();
        // URLs that fail this check against the prefix open in an external app, and true
        // keeps them out of the WebView. URLs that pass load in place.
        if (!StringsKt.contains(uri, "https://docs.google.com", false)) {
            activity.startActivity(new Intent("android.intent.action.VIEW", webResourceRequest.getUrl()));
            return true;
        }
        return false;
    }
}
