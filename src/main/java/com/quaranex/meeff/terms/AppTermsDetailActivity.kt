/*
 * Picks the document address from the title resource id passed in the intent and shows that title.
 * The address is loaded into a WebView built in code, whose client sends links to other hosts out
 * of the app.
 */
package com.quaranex.meeff.terms

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.quaranex.meeff.R

/**
 * One terms document, named by the "titleResId" extra (terms of service, privacy policy, location
 * terms), shown in a web view under that title. Links that leave the documents open outside the
 * app (TermsWebViewClient).
 */
class AppTermsDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleResId = intent.getIntExtra("titleResId", 0)
        // A missing extra reads as 0, which getString would reject, so the screen keeps its
        // default title.
        if (titleResId != 0) {
            title = getString(titleResId)
        }
        val webView = WebView(this)
        // Set before loading so that later link taps go through the client instead of the
        // WebView's default handling.
        webView.webViewClient = TermsWebViewClient(this)
        setContentView(webView)
        documentUrl(titleResId)?.let { webView.loadUrl(it) }
    }

    companion object {
        @JvmField
        val STABILITY = 0

        // The same documents the first-run terms screen (AppTermsFragment) shows.
        fun documentUrl(titleResId: Int): String? = when (titleResId) {
            // Each document has two title ids, one from each resource package, so either screen's
            // id finds it. Any other id, including 0, gives null and the view stays blank; a
            // chosen address then passes through TermsAddress.of.
            R.string.app_terms_of_service, com.quaranex.meeff.kr.R.string.ids_renewal_00022 ->
                "https://docs.google.com/document/d/e/2PACX-1vTYGPqQFnBCL58gtn-F-_rlvLKBn0Ic3JA3Tod-xEyMHIwB1xpvsdiUFQ1zvF5ZvDTW9lIzH7CSoyhf/pub?embedded=true"
            R.string.app_privacy_policy, com.quaranex.meeff.kr.R.string.ids_renewal_00023 ->
                "https://docs.google.com/document/d/e/2PACX-1vTUXuQff78U3kv0d_m8kJ-RK81VN3Z0qFvF9l8iIU40lPaUzLbEEc5ES671Mg2c_AMa2iB0h4jFzVbo/pub?embedded=true"
            R.string.app_terms_and_conditios_of_location, com.quaranex.meeff.kr.R.string.ids_renewal_00024 ->
                "https://docs.google.com/document/d/e/2PACX-1vTd2PI_GzW95OEYUpINVX3ieufVg6dUJ78-44wkfB4HIasmu_2rSz8J9J86wvL3TfRPJI0io0PNqX0G/pub?embedded=true"
            else -> null
        }?.let(TermsAddress::of)
    }
}
