package co.vellezo.offerwall.web.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import co.vellezo.offerwall.web.AOBridge
import co.vellezo.offerwall.web.AOBridgeGroup
import co.vellezo.offerwall.web.AOWebEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement as b
import unnamed.AndroidBridge

class AOWebView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                          defStyleAttr: Int = 0) : WebView(context, attributeSet, defStyleAttr) {
    private val job = Job()
    @JvmField
    val scope: CoroutineScope = CoroutineScope(job + Dispatchers.Main.immediate)

    /**
     * Created lazily on first use.
     */
    internal val aoBridge by lazy { AOBridge(this, scope) }
    internal val aoWebEvent by lazy { AOWebEvent(this) }

    var onDetach: (() -> Unit)? = null

    /**
     * Settings and cookies are applied before any content is loaded.
     */
    init {
        setWebView()
        setWebViewSetting()
        setCookieManager()
    }

    private fun setCookieManager() {
        CookieManager.getInstance()
            .also {
                it.setAcceptCookie(true)
                // Third-party cookies are enabled per WebView instance, so this is applied to this
                // view.
                it.setAcceptThirdPartyCookies(this, true)
            }
    }

    private fun setWebView() {
        WebView.setWebContentsDebuggingEnabled(false)
        this.isFocusableInTouchMode = true
        this.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSetting() = settings.run {
        javaScriptEnabled = true   // 자바스크립트 실행
        domStorageEnabled = true   // 로컬저장소 허용 여부
        databaseEnabled = true
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE   // Allows passive HTTP content (images, media) on HTTPS pages
        allowFileAccess = false   // 웹뷰 내 파일 액세스 활성화 여부
        allowContentAccess = true   // 웹뷰 내 컨텐츠 URL 액세스 활성화 여부
        allowFileAccessFromFileURLs = false   // file URL의 JavaScript가 다른 file URL 컨텐츠에 액세스하는 설정
        allowUniversalAccessFromFileURLs = false   // JavaScript가 다른 출처의 컨텐츠에 액세스하는 설정
        loadWithOverviewMode = true   // WebView가 콘텐츠를 로드할 때 전체 화면으로 확장하는 기능
        useWideViewPort = true   // 와이드 뷰포트 지원 기능
        cacheMode = WebSettings.LOAD_NO_CACHE   // 웹 뷰의 캐시 모드 설정, 캐시사용 x
        setSupportMultipleWindows(true)   // 웹 뷰에서 다중 창 열기 / javascript로 열 수 있음
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs before the scope is cancelled, so the callback can still see a live scope.
        onDetach?.invoke()
        // Cancelling the shared job stops pending sendJavascript launches; the scope is not
        // recreated, so a reattached view no longer evaluates scripts through it.
        scope.cancel()
    }

    fun setJavascriptInterface() {
        // JavaScript calls into AndroidBridge under the global name "Android", so this must run
        // before the page that uses it loads.
        addJavascriptInterface(AndroidBridge(this), "Android")
    }

    fun registerGroups(groups: List<AOBridgeGroup>) {
        aoBridge.registerGroups(groups)
    }

    /**
     * 이벤트 전송
     */
    fun requestEvent(group: String, action: String, data: b? = null) {
        aoWebEvent.send(group, action, data)
    }

    /**
     * Android > web 데이터 전송
     */
    fun sendJavascript(javascript: String) {
        // Blank scripts are dropped, and nothing is evaluated once the view has left its window,
        // since the scope is cancelled on detach.
        if (javascript.isNotBlank() && isAttachedToWindow) {
            // Launched on Dispatchers.Main.immediate, so a call already on the main thread runs at
            // once and a call from a background thread is posted to the main thread.
            scope.launch { evaluateJavascript(javascript, null) }
        }
    }
}
