/*
 * Reads the "title" and "url" extras once in onCreate: the title goes to the bar and the url, if
 * present, loads in the web view.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.quaranex.meeff.kr.R

/**
 * A web page under a title: the "title" and "url" extras (a notice's page). Links stay in the page.
 */
class WebDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_detail)
        findViewById<android.view.View>(R.id.top_left_imageview).setOnClickListener { finish() }
        // A missing "title" extra sets null, which leaves the title text empty.
        findViewById<TextView>(R.id.title_textview).text = intent.getStringExtra("title")
        val webView = findViewById<WebView>(R.id.webview)
        webView.webViewClient = WebViewClient()
        // With no "url" extra nothing is loaded and the web view stays blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
