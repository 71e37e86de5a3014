/*
 * Base activity for the SDK's screens: it applies a per-activity night mode and edge-to-edge
 * layout, pads content by the system bar insets, and turns common events from the view model into
 * progress, dialog, login and navigation actions while the screen is started. Navigation has two
 * paths. When the view model's webViewEnable flag is set, routes open ListWebActivity with the
 * stored list URL. Otherwise handleRoute opens native detail, video detail, list pager, in-app
 * browser or external screens. The two web view values are saved in onSaveInstanceState and handed
 * back to the view model in restoreAfterSdkInitialized. Subclasses supply viewModel and
 * handleState.
 */
package co.vellezo.offerwall.base.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoThemeMode
import co.vellezo.offerwall.base.AORestoreActivity
import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.base.AORoute
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.list.AOListRoute
import co.vellezo.offerwall.base.ui.detail.DetailActivity
import co.vellezo.offerwall.base.ui.detail.LandscapeVideoDetailActivity
import co.vellezo.offerwall.base.ui.detail.PortraitVideoDetailActivity
import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.offerwall.base.ui.web.ListWebActivity
import co.vellezo.offerwall.base.ui.web.WebActivity
import co.vellezo.offerwall.common.ext.aoRunIntent
import co.vellezo.offerwall.common.ext.aoToIntentByScheme
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.listener.VellezoLoginListener
import co.vellezo.offerwall.model.enums.AOVideoOrientation
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted
import unnamed.CommonAlertDialog
import unnamed.CommonAlertDialogContent
import unnamed.CommonEventCollector
import unnamed.ProgressDialog
import unnamed.SystemBarInsets

/**
 * Vellezo Offerwall SDK의 기본 Activity 클래스입니다.
 *
 * 이 클래스는 다음과 같은 공통 기능을 제공합니다:
 * - 진행 상태 표시 (ProgressDialog)
 * - 공통 다이얼로그 처리
 * - 네비게이션 처리
 * - 테마 모드 자동 적용
 * - 이벤트 수집 및 처리
 *
 * @property progressDialog 진행 상태를 표시하는 ProgressDialog (Lazy 초기화)
 */
abstract class VellezoBaseActivity : AORestoreActivity() {

    /**
     * 외부 앱 실행 실패 시 호출되는 콜백을 설정할 수 있습니다.
     */
    internal var launchFailureCallback: ((uri: String?) -> Unit)? = null

    /**
     * Always true here, so shouldApplyThemeMode returns true unless a subclass overrides it.
     */
    private val themeModeEnabled = true

    /**
     * Activity가 테마 모드를 적용할지 여부를 결정합니다.
     * true를 반환하면 Vellezo 설정에 따라 자동으로 테마 모드가 적용됩니다.
     *
     * @return 테마 모드 적용 여부, 기본값은 true
     */
    internal open fun shouldApplyThemeMode(): Boolean = themeModeEnabled

    /**
     * The lazy property is created on first access. Because onStop and onDestroy call hideProgress
     * on it, a dialog is built at that point even if progress was never shown.
     */
    protected val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }

    /**
     * 이 Activity에서 사용할 ViewModel 인스턴스를 반환합니다.
     * 각 구현 Activity에서 적절한 ViewModel을 반환해야 합니다.
     *
     * @return AOViewModel 인스턴스
     */
    internal abstract val viewModel: AOViewModel<*>

    /**
     * 상태 변화를 처리하는 추상 메소드입니다.
     * 각 구현 Activity에서 적절한 상태 처리 로직을 구현해야 합니다.
     *
     * @param state 처리할 상태 객체
     */
    internal abstract fun handleState(state: Any?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars from here on. The insets listener set in
        // onPostCreate pads the content view back out of them.
        enableEdgeToEdge()
        // localNightMode is set on this activity's delegate only, so the Vellezo theme mode does
        // not change the host app's other activities.
        if (shouldApplyThemeMode()) {
            // Each of the three theme modes maps to one AppCompat night mode. Light forces day
            // resources, Dark forces night resources, and System follows the device setting.
            when (Vellezo.config.themeMode) {
                VellezoThemeMode.Light -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
                VellezoThemeMode.Dark -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
                VellezoThemeMode.System -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        }

        // 공통 이벤트 수집
        aoRepeatOnStarted { CommonEventCollector(this@VellezoBaseActivity, 2)(this) }
    }

    /**
     * Runs on recovery when the process was recreated. If the SDK is already initialized, nothing
     * happens. If initialization throws, the error is logged and the activity finishes instead of
     * running without an initialized SDK.
     */
    final override fun restoreInitializeVellezo(appKey: String) {
        if (Vellezo.isInitialized()) return
        try {
            Vellezo.initialize(this.applicationContext, appKey)
        } catch (e: Exception) {
            AOLogger.e("Failed to initialize Vellezo during app recovery: ${e.message}")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the progress dialog when the activity is destroyed, just as onStop does when it
        // stops.
        progressDialog.hideProgress()
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // 시스템 바 영역만큼 콘텐츠 패딩 적용
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The whole system bar inset becomes padding on the content root. For example, a top
            // inset of 24 and a bottom inset of 48 give padding (0, 24, 0, 48). The insets are
            // returned unconsumed, so child views still receive them.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Only Light asks for light status and navigation bar appearance. This reads
        // Vellezo.config directly, so it happens even when shouldApplyThemeMode returns false.
        if (Vellezo.config.themeMode == VellezoThemeMode.Light) {
            window?.let { window ->
                val insetsController = WindowInsetsControllerCompat(window, window.decorView)
                insetsController.isAppearanceLightStatusBars = true
                insetsController.isAppearanceLightNavigationBars = true
            }
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in restoreAfterSdkInitialized, or the web view mode
        // is lost when the activity is recreated.
        outState.putBoolean("webViewEnable", viewModel.webViewEnable)
        outState.putString("webViewListUrl", viewModel.webViewListUrl)
    }

    override fun onResume() {
        super.onResume()
        // On every resume the view model is asked to run its login success action. Whether
        // anything runs is decided inside the view model.
        viewModel.executeLoginSuccessAction()
    }


    final override fun restoreAfterSdkInitialized(savedInstanceState: Bundle) {
        super.restoreAfterSdkInitialized(savedInstanceState)
        savedInstanceState.run {
            // If a key is missing, the value falls back to false and null, so a bundle without
            // these keys restores the native, non-web mode.
            val webView = getBoolean("webViewEnable", false)
            val url = getString("webViewListUrl", null)
            viewModel.restoreConfigWebView(webView, url)
        }
    }

    override fun onStop() {
        super.onStop()
        progressDialog.hideProgress()
    }

    /**
     * 진행 상태 표시
     */
    protected fun showProgress() {
        // Does nothing if the activity is destroyed or finishing, or if progress is already
        // showing. Repeated ShowProgress events therefore never stack dialogs.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED ||
            isFinishing ||
            progressDialog.isShowing()
        ) {
            return
        }
        (progressDialog.indicatorDrawable.value as AnimationDrawable?)?.let {
            // The indicator animation is started before the dialog is shown, and only if it is not
            // already running. If the drawable is null, a warning is logged and the dialog is not
            // shown.
            if (it.isRunning.not()) it.start()
        } ?: run {
            AOLogger.w("showProgress: indicatorDrawable is null")
            return
        }
        progressDialog.show()
    }

    /**
     * 진행 상태 해제
     */
    protected fun dismissProgress() {
        // Mirrors showProgress. It hides only when the activity is alive and the dialog is
        // currently showing.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED ||
            isFinishing ||
            progressDialog.isShowing().not()
        ) {
            return
        }
        progressDialog.hideProgress()
    }

    /**
     * 공통 다이얼로그를 표시합니다.
     *
     * @param message 다이얼로그에 표시할 메시지
     * @param title 다이얼로그 제목 (선택사항)
     * @param checkboxText 체크박스 텍스트
     * @param checkedChangeListener 체크박스 상태가 변경되었을 때의 콜백
     * @param positiveButtonText 긍정 버튼 텍스트
     * @param onPositiveClickListener 긍정 버튼 클릭 리스너
     * @param negativeButtonText 부정 버튼 텍스트
     * @param onNegativeClickListener 부정 버튼 클릭 리스너
     * @param cancelable 다이얼로그를 취소 가능하게 할지 여부 (기본값: false)
     * @param cancelListener 다이얼로그가 취소되었을 때 호출되는 리스너
     */
    @Suppress("LongParameterList")
    protected fun showAlertDialog(
        message: String,
        title: String? = null,
        checkboxText: String? = null,
        checkedChangeListener: ((Boolean) -> Unit)? = null,
        positiveButtonText: String? = null,
        onPositiveClickListener: (() -> Unit)? = null,
        negativeButtonText: String? = null,
        onNegativeClickListener: (() -> Unit)? = null,
        cancelable: Boolean = false,
        cancelListener: (() -> Unit)? = null,
    ) {
        // The dialog is built before the lifecycle checks below. The activity itself is passed
        // into the content along with the texts and callbacks.
        val dialog: Dialog = CommonAlertDialog(
            this,
            CommonAlertDialogContent(
                message,
                title,
                checkboxText,
                positiveButtonText,
                this,
                onPositiveClickListener,
                negativeButtonText,
                onNegativeClickListener,
                cancelable,
                cancelListener,
                checkedChangeListener,
            ),
        )
        // If the activity is destroyed or finishing, the built dialog is dropped without being
        // shown, and a warning is logged.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            AOLogger.w("activity is Lifecycle destroyed")
            return
        }
        if (isFinishing) {
            AOLogger.w("activity is isFinishing")
            return
        }
        dialog.show()
    }

    /** 네비게이션 이벤트가 처리된 뒤 호출됩니다. */
    protected open fun onNavigateHandled() = Unit

    /**
     * Hook that receives system bar insets. The base version does nothing.
     */
    open fun onVellezoEvent(insets: SystemBarInsets) {
        // 하위 클래스에서 구현
    }

    // 공통 이벤트 처리
    internal fun handleCommonEvent(event: AOCommonEvent) {
        // Central dispatcher for common events. Only Navigate checks webViewEnable. NavigateNative
        // always goes through handleRoute.
        when (event) {
            is AOCommonEvent.ShowProgress -> showProgress()
            is AOCommonEvent.DismissProgress -> dismissProgress()
            is AOCommonEvent.Navigate -> {
                val route = event.aoRoute
                // In web view mode every route except WebView, InAppBrowser and External reopens
                // ListWebActivity. Without a stored list URL, the method returns here and
                // onNavigateHandled is not called.
                if (viewModel.webViewEnable) {
                    val viewUrl = viewModel.webViewListUrl ?: return
                    when (route) {
                        AORoute.Current -> {
                            // no-op
                        }
                        is AORoute.List -> {
                            // Builds the web list intent with the stored list URL and the list
                            // route's extras.
                            val listUrl = viewModel.webViewListUrl
                            val intent = if (listUrl == null) {
                                createListIntent(route.listRoute)
                            } else {
                                createWebListIntent(prevWebViewUrl = listUrl, listRoute = route.listRoute)
                            }
                            startActivity(intent)
                        }
                        is AORoute.Detail -> {
                            // A detail route in web mode opens the list web page with keepParent
                            // false and the ad id. The from extra is added only when it is not
                            // null.
                            val intent = Intent(this, ListWebActivity::class.java).apply {
                                putExtra(AO_INTENT_KEY_VIEW_URL, viewUrl)
                                putExtra(AO_INTENT_KEY_KEEP_PARENT, false)
                                putExtra(AO_INTENT_KEY_AD_ID, route.adId)
                                route.from?.let { from -> putExtra(AO_INTENT_KEY_FROM, from) }
                            }
                            startActivity(intent)
                        }
                        is AORoute.VideoDetail -> {
                            // The same as Detail. The video orientation is not passed in web mode.
                            val intent = Intent(this, ListWebActivity::class.java).apply {
                                putExtra(AO_INTENT_KEY_VIEW_URL, viewUrl)
                                putExtra(AO_INTENT_KEY_KEEP_PARENT, false)
                                putExtra(AO_INTENT_KEY_AD_ID, route.adId)
                                route.from?.let { from -> putExtra(AO_INTENT_KEY_FROM, from) }
                            }
                            startActivity(intent)
                        }
                        is AORoute.WebView -> {
                            // Opens ListWebActivity at the route's own URL, not at the stored list
                            // URL.
                            navigateToWebView(route.viewUrl)
                        }
                        is AORoute.InAppBrowser -> {
                            navigateToInAppBrowser(route.url, route.title)
                        }
                        is AORoute.External -> launchExternalIntent(route.schemeUri, route.packageName)
                    }
                    // Called after every web mode route, including Current, which does nothing
                    // else.
                    onNavigateHandled()
                } else {
                    // Native mode hands the route to handleRoute, which also calls
                    // onNavigateHandled.
                    handleRoute(route)
                }
            }
            is AOCommonEvent.NavigateNative -> handleRoute(event.aoRoute)
            is AOCommonEvent.ShowDialog -> showAlertDialog(
                message = event.message.orEmpty(),
                title = event.title,
                checkboxText = event.checkboxText,
                checkedChangeListener = event.checkedChangeListener,
                positiveButtonText = event.positiveButtonText,
                onPositiveClickListener = event.onPositiveClickListener,
                negativeButtonText = event.negativeButtonText,
                onNegativeClickListener = event.onNegativeClickListener,
                cancelable = event.cancelable,
                cancelListener = event.cancelListener,
            )
            // Login is delegated to the host's listener with this activity. If no listener is
            // registered, the request is only logged.
            AOCommonEvent.RequestLogin -> {
                val listener: VellezoLoginListener? = Vellezo.loginListener
                if (listener == null) {
                    AOLogger.e("Login listener is not set. Please set the login listener before proceeding.")
                    return
                }
                listener.requestLogin(this)
            }
        }
    }

    private fun handleRoute(route: AORoute) {
        when (route) {
            AORoute.Current -> {
                // no-op
            }
            is AORoute.Detail -> {
                // FLAG_ACTIVITY_CLEAR_TOP makes an existing DetailActivity in the task come to the
                // front, and the activities above it are removed.
                val detailIntent = Intent(this, DetailActivity::class.java).apply {
                    putExtra(AO_INTENT_KEY_AD_ID, route.adId)
                    putExtra(AO_INTENT_KEY_FROM, route.from)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(detailIntent)
            }
            is AORoute.VideoDetail -> {
                // The orientation decides between the landscape and portrait video detail
                // activities. Both receive the same ad id and from extras.
                val intent = when (route.videoOrientation) {
                    AOVideoOrientation.LANDSCAPE -> Intent(this, LandscapeVideoDetailActivity::class.java).apply {
                        putExtra(AO_INTENT_KEY_AD_ID, route.adId)
                        putExtra(AO_INTENT_KEY_FROM, route.from)
                    }
                    AOVideoOrientation.PORTRAIT -> Intent(this, PortraitVideoDetailActivity::class.java).apply {
                        putExtra(AO_INTENT_KEY_AD_ID, route.adId)
                        putExtra(AO_INTENT_KEY_FROM, route.from)
                    }
                }.apply {
                    // Applied to whichever video intent was chosen, as for the Detail route.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
            }
            is AORoute.List -> {
                val listIntent = createListIntent(route.listRoute)
                startActivity(listIntent)
            }
            is AORoute.InAppBrowser -> {
                navigateToInAppBrowser(route.url, route.title)
            }
            is AORoute.External -> {
                launchExternalIntent(route.schemeUri, route.packageName)
            }
            is AORoute.WebView -> {
                navigateToWebView(route.viewUrl)
            }
        }
        // Runs once after every native route, including the no-op Current route.
        onNavigateHandled()
    }

    private fun navigateToWebView(url: String) {
        // keepParent false and no ad id, so only the page at the given URL is opened.
        val intent = Intent(this, ListWebActivity::class.java).apply {
            putExtra(AO_INTENT_KEY_VIEW_URL, url)
            putExtra(AO_INTENT_KEY_KEEP_PARENT, false)
        }
        startActivity(intent)
    }

    protected fun launchExternalIntent(url: String?, packageName: String?) {
        val intent = Uri.parse(url).aoToIntentByScheme()
        // The intent is restricted to a package only when one is given and not blank. Otherwise
        // the system resolves it by its scheme.
        if (packageName.isNullOrBlank().not()) intent.`package` = packageName
        // When aoRunIntent reports failure, launchFailureCallback gets the original URL string
        // before the error is logged.
        if (!aoRunIntent(intent)) {
            launchFailureCallback?.invoke(url)
            AOLogger.e("Failed to launch external intent: $url, packageName: $packageName")
        }
    }

    /**
     * The web counterpart of createListIntent. Every variant loads the stored list URL. keepParent
     * is true for the three detail variants and false for Default and TabTag. The tag slug and
     * from extras are added only when they are not null.
     */
    private fun createWebListIntent(prevWebViewUrl: String, listRoute: AOListRoute): Intent = when (listRoute) {
        AOListRoute.Default -> Intent(this, ListWebActivity::class.java).apply {
            putExtra(AO_INTENT_KEY_VIEW_URL, prevWebViewUrl)
            putExtra(AO_INTENT_KEY_KEEP_PARENT, false)
        }
        is AOListRoute.Detail -> Intent(this, ListWebActivity::class.java).apply {
            putExtra(AO_INTENT_KEY_VIEW_URL, prevWebViewUrl)
            putExtra(AO_INTENT_KEY_KEEP_PARENT, true)
            putExtra(AO_INTENT_KEY_AD_ID, listRoute.adId)
            listRoute.from?.let { from -> putExtra(AO_INTENT_KEY_FROM, from) }
        }
        is AOListRoute.VideoDetail -> Intent(this, ListWebActivity::class.java).apply {
            putExtra(AO_INTENT_KEY_VIEW_URL, prevWebViewUrl)
            putExtra(AO_INTENT_KEY_KEEP_PARENT, true)
            putExtra(AO_INTENT_KEY_AD_ID, listRoute.adId)
            listRoute.from?.let { from -> putExtra(AO_INTENT_KEY_FROM, from) }
        }
        is AOListRoute.TabTag -> Intent(this, ListWebActivity::class.java).apply {
            putExtra(AO_INTENT_KEY_VIEW_URL, prevWebViewUrl)
            putExtra(AO_INTENT_KEY_KEEP_PARENT, false)
            putExtra(AO_INTENT_KEY_TAB_SLUG, listRoute.tabSlug)
            listRoute.tagSlug?.let { tagSlug ->
                putExtra(AO_INTENT_KEY_NATIVE_LIST_TAG_SLUG, tagSlug)
            }
        }
        is AOListRoute.TabTagDetail -> Intent(this, ListWebActivity::class.java).apply {
            putExtra(AO_INTENT_KEY_VIEW_URL, prevWebViewUrl)
            putExtra(AO_INTENT_KEY_KEEP_PARENT, true)
            putExtra(AO_INTENT_KEY_AD_ID, listRoute.adId)
            putExtra(AO_INTENT_KEY_TAB_SLUG, listRoute.tabSlug)
            listRoute.tagSlug?.let { tagSlug ->
                putExtra(AO_INTENT_KEY_NATIVE_LIST_TAG_SLUG, tagSlug)
            }
            listRoute.from?.let { from -> putExtra(AO_INTENT_KEY_FROM, from) }
        }
        is AOListRoute.TabTagVideoDetail -> Intent(this, ListWebActivity::class.java).apply {
            putExtra(AO_INTENT_KEY_VIEW_URL, prevWebViewUrl)
            putExtra(AO_INTENT_KEY_KEEP_PARENT, true)
            putExtra(AO_INTENT_KEY_AD_ID, listRoute.adId)
            putExtra(AO_INTENT_KEY_TAB_SLUG, listRoute.tabSlug)
            listRoute.tagSlug?.let { tagSlug ->
                putExtra(AO_INTENT_KEY_NATIVE_LIST_TAG_SLUG, tagSlug)
            }
            listRoute.from?.let { from -> putExtra(AO_INTENT_KEY_FROM, from) }
        }
    }.apply {
        // With CLEAR_TOP plus SINGLE_TOP, an existing ListWebActivity in the task is brought to
        // the front and receives the new intent, and the activities above it are removed.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_SINGLE_TOP
    }

    /**
     * The in-app browser gets the URL and the title, with isSupportVisible fixed to false.
     */
    private fun navigateToInAppBrowser(url: String, title: String) {
        val intent = Intent(this, WebActivity::class.java).apply {
            putExtra(AO_INTENT_KEY_URL, url)
            putExtra(AO_INTENT_KEY_TITLE, title)
            putExtra(AO_INTENT_KEY_IS_SUPPORT_VISIBLE, false)
        }
        startActivity(intent)
    }

    /**
     * The native list intents carry the ad id, the tab slug and the tag slug as the route provides
     * them. The video orientation is added only for the video variants, and no from extra is ever
     * set.
     */
    private fun createListIntent(listRoute: AOListRoute) = when (listRoute) {
        AOListRoute.Default -> Intent(this, ListPagerActivity::class.java)
        is AOListRoute.Detail -> Intent(this, ListPagerActivity::class.java).apply {
            putExtra(AO_INTENT_KEY_AD_ID, listRoute.adId)
        }
        is AOListRoute.VideoDetail -> Intent(this, ListPagerActivity::class.java).apply {
            putExtra(AO_INTENT_KEY_AD_ID, listRoute.adId)
            putExtra(AO_INTENT_KEY_VIDEO_ORIENTATION, listRoute.videoOrientation)
        }
        is AOListRoute.TabTag -> Intent(this, ListPagerActivity::class.java).apply {
            putExtra(AO_INTENT_KEY_TAB_SLUG, listRoute.tabSlug)
            listRoute.tagSlug?.let { tagSlug ->
                putExtra(AO_INTENT_KEY_NATIVE_LIST_TAG_SLUG, tagSlug)
            }
        }
        is AOListRoute.TabTagDetail -> Intent(this, ListPagerActivity::class.java).apply {
            putExtra(AO_INTENT_KEY_AD_ID, listRoute.adId)
            putExtra(AO_INTENT_KEY_TAB_SLUG, listRoute.tabSlug)
            listRoute.tagSlug?.let { tagSlug ->
                putExtra(AO_INTENT_KEY_NATIVE_LIST_TAG_SLUG, tagSlug)
            }
        }
        is AOListRoute.TabTagVideoDetail -> Intent(this, ListPagerActivity::class.java).apply {
            putExtra(AO_INTENT_KEY_AD_ID, listRoute.adId)
            putExtra(AO_INTENT_KEY_VIDEO_ORIENTATION, listRoute.videoOrientation)
            putExtra(AO_INTENT_KEY_TAB_SLUG, listRoute.tabSlug)
            listRoute.tagSlug?.let { tagSlug ->
                putExtra(AO_INTENT_KEY_NATIVE_LIST_TAG_SLUG, tagSlug)
            }
        }
    }.apply {
        // The same flags as the web list intent, so an existing ListPagerActivity is reused rather
        // than stacked.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_SINGLE_TOP
    }

    /**
     * Extra keys shared by every intent built here. The target activities must read the same
     * strings.
     */
    private companion object {
        private const val AO_INTENT_KEY_VIEW_URL = "viewUrl"
        private const val AO_INTENT_KEY_KEEP_PARENT = "keepParent"
        private const val AO_INTENT_KEY_URL = "url"
        private const val AO_INTENT_KEY_TITLE = "title"
        private const val AO_INTENT_KEY_IS_SUPPORT_VISIBLE = "isSupportVisible"
        private const val AO_INTENT_KEY_AD_ID = "adId"
        private const val AO_INTENT_KEY_FROM = "from"
        private const val AO_INTENT_KEY_TAB_SLUG = "tabSlug"
        private const val AO_INTENT_KEY_NATIVE_LIST_TAG_SLUG = "tagSlug"
        private const val AO_INTENT_KEY_VIDEO_ORIENTATION = "videoOrientation"
    }
}
