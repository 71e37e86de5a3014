/*
 * Decides, for each link tapped in a terms document, whether it stays in the WebView or goes to
 * another app through a view intent.
 */
package com.quaranex.meeff.terms

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The terms document's web client (kind 0 of the R8-merged KindedWebViewClient, split out for
 * AppTermsDetailActivity): links outside the published documents open in an external app.
 */
class TermsWebViewClient(val activity: AppTermsDetailActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(webView: WebView, webResourceRequest: WebResourceRequest): Boolean {
        val uri = webResourceRequest.url.toString()
        // URLs that fail this check against the prefix open in an external app, and true keeps
        // them out of the WebView. URLs that pass load in place.
        if (!uri.contains(TermsAddress.of("https://docs.google.com"))) {
            activity.startActivity(Intent("android.intent.action.VIEW", webResourceRequest.url))
            return true
        }
        return false
    }
}
