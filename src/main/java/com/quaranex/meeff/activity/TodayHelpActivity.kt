package com.quaranex.meeff.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.quaranex.meeff.kr.R
import unnamed.TodayHelpBindingInflater
import unnamed.TodayHelpBinding

class TodayHelpActivity : BaseActivity() {

    companion object {}

    val binding: TodayHelpBinding by lazy { TodayHelpBindingInflater(this).invoke() as TodayHelpBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setStatusBarStyle(false)
        
        // Back goes through the dispatcher (ClickListener's kind 28).
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.webView.let {
            // Overview mode with a wide viewport scales the page to fit the screen width.
            it.settings.loadWithOverviewMode = true
            it.settings.useWideViewPort = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            it.webViewClient = WebViewClient()
            it.loadUrl(getString(R.string.ids_renewal_01793))
        }
    }
}
