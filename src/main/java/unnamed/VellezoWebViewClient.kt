/*
 * Decides which links stay inside the web view and reports each page's outcome through the
 * callbacks. onPageStarted clears the failure flag, onReceivedError sets it only for main-frame
 * errors, and onPageFinished reports success as the flag's inverse, so a page's result depends on
 * that call order. Each link is first offered to shouldInterceptUrl. Any link that is not
 * intercepted stays in the web view only if its scheme is http or https.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import co.vellezo.offerwall.base.presenter.web.AOWebViewModel

/**
 * The offerwall web screens' client: http(s) pages load in the web view, any other scheme leaves
 * through the view model's external navigation; a failed main page reports a network error, and
 * a page's end reports whether it loaded. A crashed renderer takes the web view down.
 */
internal class VellezoWebViewClient(
    private val webViewModel: AOWebViewModel,
    private val shouldReload: () -> Boolean,
    private val onPageLoaded: (url: String, isSuccess: Boolean) -> Unit,
    private val onNetworkError: () -> Unit,
    private val shouldInterceptUrl: (String) -> Boolean,
    private val destroyWebView: () -> Unit,
    private val getCurrentUrl: () -> String,
) : WebViewClient() {

    /**
     * Set only by main-frame errors, so a failed image or script still lets the page report
     * success.
     */
    private var failed = false

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        failed = false
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // When the finished url is null, getCurrentUrl supplies the URL that is reported.
        onPageLoaded(url ?: getCurrentUrl(), !failed)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (shouldInterceptUrl(url)) return true
        // A URL without a scheme gives null here, fails both comparisons, and goes to
        // navigateExternal.
        val scheme = Uri.parse(url).scheme
        if (scheme == "http" || scheme == "https") return false
        webViewModel.navigateExternal(url)
        return true
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Subresource errors are ignored, so neither the flag nor onNetworkError reacts to them.
        if (!request.isForMainFrame) return
        failed = true
        onNetworkError()
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        destroyWebView()
        if (shouldReload()) onNetworkError()
        // Returning true tells the WebView the loss was handled, so the app process is not ended.
        // The web view cannot be used again, which is why destroyWebView runs first.
        return true
    }
}
