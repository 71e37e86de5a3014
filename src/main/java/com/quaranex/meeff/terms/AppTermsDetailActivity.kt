package com.quaranex.meeff.terms

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.quaranex.meeff.R
import unnamed.KindedWebViewClient
import unnamed.RestClient

/**
 * One terms document, named by the "titleResId" extra (terms of service, privacy policy, location
 * terms), shown in a web view under that title. Links that leave the documents open outside the
 * app (KindedWebViewClient kind 0).
 */
class AppTermsDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleResId = intent.getIntExtra("titleResId", 0)
        if (titleResId != 0) {
            title = getString(titleResId)
        }
        val webView = WebView(this)
        webView.webViewClient = KindedWebViewClient(this, 0.toByte())
        setContentView(webView)
        documentUrl(titleResId)?.let { webView.loadUrl(it) }
    }

    companion object {
        @JvmField
        val STABILITY = 0

        // The same documents the first-run terms screen (AppTermsFragment) shows, from the server.
        fun documentUrl(titleResId: Int): String? = when (titleResId) {
            R.string.app_terms_of_service, com.quaranex.meeff.kr.R.string.ids_renewal_00022 ->
                RestClient.baseUrl + "/tos/page/service"
            R.string.app_privacy_policy, com.quaranex.meeff.kr.R.string.ids_renewal_00023 ->
                RestClient.baseUrl + "/tos/page/privacy"
            R.string.app_terms_and_conditios_of_location, com.quaranex.meeff.kr.R.string.ids_renewal_00024 ->
                RestClient.baseUrl + "/tos/page/location"
            else -> null
        }
    }
}
