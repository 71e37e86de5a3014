/*
 * Hosts a web page in an activity and connects the two. On creation it sets the theme, attaches
 * the web and chrome clients, the "SharedWeb" interface and the bridge groups, and then loads the
 * "url" extra. Back presses, app foreground and background changes, screen start and stop, and
 * login success are pushed to the page as domain/type events through sendEvent. State from the
 * view model arrives in handleState as an AOWebEvent. There it becomes error views, dialogs,
 * popups, a splash screen or the participate screen. Subclasses supply the toolbar and event
 * observers, and may override how loading and URL interception behave.
 */
package co.vellezo.offerwall.base.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.JsResult
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import co.vellezo.offerwall.AOLifecycleObserver
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoThemeMode
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.web.AOWebEvent
import co.vellezo.offerwall.base.presenter.web.AOWebViewModel
import co.vellezo.offerwall.base.ui.detail.AODetailInfoBottomSheet
import co.vellezo.offerwall.base.ui.participate.ParticipateActivity
import co.vellezo.offerwall.model.enums.AONetworkState
import co.vellezo.offerwall.ui.common.ext.aoCopyText
import co.vellezo.offerwall.ui.common.ext.aoIsDarkMode
import co.vellezo.offerwall.web.ext.aoJson
import co.vellezo.offerwall.web.ext.aoToValueString
import co.vellezo.offerwall.web.ext.aoToValueStringOrNull
import co.vellezo.offerwall.web.AOBridgeGroup
import com.quaranex.meeff.kr.R
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import co.vellezo.offerwall.base.presenter.web.AODeviceInfoData
import co.vellezo.offerwall.core.data.dto.PopupData
import co.vellezo.offerwall.core.data.enums.PopupDisplayTypeData
import java.util.Locale
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import unnamed.VellezoWebViewClient
import unnamed.AoActivityWebBinding
import unnamed.CommonBridgeGroup
import unnamed.DeviceBridgeGroup
import unnamed.JsResultAction
import unnamed.NavigationBridgeGroup
import unnamed.OfferwallJsBridge
import unnamed.PopupViewModelHolder
import unnamed.SplashFragment
import unnamed.StorageBridgeGroup
import unnamed.SystemBarInsets
import unnamed.UiBridgeGroup
import unnamed.UserBridgeGroup
import unnamed.WebViewChromeClient
import unnamed.getNetworkState

abstract class BaseWebActivity : VellezoBaseActivity() {

    /**
     * Holds the JsResult of the alert currently on screen. It stays here until resolveJsResult
     * settles it.
     */
    private var pendingJsResult: JsResult? = null

    override val viewModel: AOWebViewModel by vellezoViewModels(AOWebViewModel::class)

    protected val viewBinding by lazy { AoActivityWebBinding.inflate(layoutInflater) }
    /**
     * Enabled from the start, so each back press is handed to the page as lifecycle/backKey with
     * no data. The activity does not finish by itself; the page must ask for that through a
     * bridge.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            sendEvent("lifecycle", "backKey", null)
        }
    }
    // The page hears the app going to the foreground and the background (WebLambda's kinds 17-19).
    private val lifecycleObserver by lazy {
        AOLifecycleObserver({ sendAppState("foreground") }, { sendAppState("background") })
    }
    /**
     * This is the process-wide lifecycle, not the activity's own, so the observer added in
     * onCreate must be removed in onDestroy or it would outlive the activity.
     */
    private val lifecycleObservers by lazy { ProcessLifecycleOwner.get().lifecycle }

    /**
     * The web view client reads this through a lambda, so a change made after the client is built
     * still takes effect.
     */
    var shouldReload = true

    private val vellezoWebViewClient by lazy {
        // The client gets behaviour only as lambdas. destroyWebView detaches the view from its
        // parent before destroying it. getCurrentUrl falls back to the "url" extra, and then to an
        // empty string.
        VellezoWebViewClient(
            webViewModel = viewModel,
            shouldReload = { shouldReload },
            onPageLoaded = { url, isSuccess -> handleLoadResult(url, isSuccess) },
            onNetworkError = { showNetworkError() },
            shouldInterceptUrl = ::shouldInterceptUrl,
            destroyWebView = {
                (viewBinding.webView.parent as? ViewGroup)?.removeView(viewBinding.webView)
                viewBinding.webView.destroy()
            },
            getCurrentUrl = { viewBinding.webView.url ?: intent.getStringExtra("url").orEmpty() },
        )
    }

    // A page's JS alert waits in pendingJsResult until the dialog settles it; console messages
    // go to shouldInterceptUrl.
    private val vellezoWebChromeClient by lazy {
        WebViewChromeClient(
            this,
            { message, result ->
                pendingJsResult = result
                // The dialog cannot be cancelled, so the confirm button is the only way out, and
                // it settles the pending result.
                viewModel.showWebDialog(
                    message = message,
                    positiveText = getString(R.string.ao_common_confirm),
                    positiveClickListener = { resolveJsResult(JsResultAction.Confirm) },
                    isCancelable = false,
                )
            },
            { message -> shouldInterceptUrl(message) },
        )
    }

    private val jsBridge by lazy {
        // The arguments are positional lambdas into the view model. The ad-id lambda passes the id
        // to the caller's callback once the view model delivers it, rather than returning a value.
        OfferwallJsBridge(
            this,
            viewBinding.webView,
            { url -> viewModel.navigateUrl(url) },
            { url, packageName -> viewModel.navigateExternal(url, packageName) },
            { finish() },
            { viewModel.getUid() },
            { viewModel.gender },
            { viewModel.getBirthYear() },
            { callback -> viewModel.getGoogleAdId { callback(it) } },
            { adId -> viewModel.participate(adId) },
            { _, _ -> },
            lifecycleScope,
        )
    }

    /**
     * Built at first use (registration in onCreate), when the view model can be had; the lambdas
     * touch viewBinding and the view model only when the page invokes them.
     */
    val allBridgeGroups: List<AOBridgeGroup> by lazy {
        // Several dialog shapes are offered to the page. The yes/no dialog can be cancelled and
        // reports true on confirm or false on cancel. The two-button and checkbox dialogs cannot
        // be cancelled. For the toolbar, the support button shows only when "isSupportVisible" is
        // the string "true". A missing "title" or "from" becomes an empty string. The network
        // state is the enum name lowercased with Locale.ROOT, so WIFI becomes "wifi". The prepare
        // view's "totalRewards" goes through String.toInt, so "1500" gives 1500 and a non-number
        // throws.
        listOf(
            CommonBridgeGroup(viewModel) { text -> aoCopyText("label", text) },
            UiBridgeGroup(
                { viewModel.showProgress() },
                { message, positiveText, onResult ->
                    viewModel.showWebDialog(message, positiveText = positiveText, positiveClickListener = { onResult(true) },
                        isCancelable = true, onCancelListener = { onResult(false) })
                },
                { data ->
                    // The page's image popups; ad popups need the list's ads and come from the list screen.
                    val popups = aoJson.decodeFromJsonElement(ListSerializer(PopupData.serializer()), data.getValue("popups"))
                    // Popups of any other display type are dropped. Three popups with one
                    // image-only popup among them reach showPopups as a single entity, built with
                    // its own landingUrl.
                    viewModel.showPopups(popups.filter { it.popupDisplayTypeId == PopupDisplayTypeData.POPUP_IMAGE_ONLY }.map { it.toImageEntity(it.landingUrl) })
                },
                { data -> viewModel.showPrepareView(data.aoToValueString("totalRewards").toInt()) },
                { message, positiveText, onPositive, negativeText, onNegative ->
                    viewModel.showWebDialog(message, positiveText = positiveText, positiveClickListener = onPositive,
                        negativeText = negativeText, negativeClickListener = onNegative, isCancelable = false)
                },
                { message, checkboxText, onChecked, positiveText, onPositive, negativeText, onNegative ->
                    viewModel.showWebDialog(message, checkboxText, onChecked, positiveText, onPositive, negativeText, onNegative, isCancelable = false)
                },
                { detailInfo, onDismiss ->
                    AODetailInfoBottomSheet.newInstance(detailInfo, onDismiss).show(supportFragmentManager, "DetailInfoBottomSheet")
                },
                { data -> setupToolbar(data.aoToValueStringOrNull("title").orEmpty(), data.aoToValueStringOrNull("isSupportVisible") == "true") },
                { showNetworkError() },
                { viewModel.dismissProgress() },
            ),
            UserBridgeGroup(viewModel),
            DeviceBridgeGroup(
                { viewModel.getGoogleAdId() },
                { viewModel.isLimitAdTrackingEnabled() },
                { aoJson.encodeToJsonElement(AODeviceInfoData.serializer(), viewModel.getDeviceInfo()).jsonObject },
                { getNetworkState(this).name.lowercase(Locale.ROOT) },
            ),
            NavigationBridgeGroup(
                { finish() },
                { data -> viewModel.navigateExternal(data.aoToValueString("url"), data.aoToValueStringOrNull("packageName")) },
                { data -> viewModel.processViewUrl(data.aoToValueString("viewUrl"), data.aoToValueStringOrNull("from").orEmpty()) },
                { viewModel.fallbackToNativeList() },
                { data -> viewModel.openInAppBrowser(data.aoToValueString("url"), data.aoToValueStringOrNull("title").orEmpty()) },
                { data -> viewModel.openWebViewUrl(data.aoToValueString("url")) },
            ),
            StorageBridgeGroup(viewModel),
        )
    }

    /**
     * The page calls this through the toolbar bridge, so it can run at any time after the page
     * loads, not only at creation.
     */
    abstract fun setupToolbar(title: String, isSupportVisible: Boolean)

    fun navigateToBack() {
        // This goes through the dispatcher, so it reaches backPressedCallback and is reported to
        // the page rather than closing the activity directly.
        onBackPressedDispatcher.onBackPressed()
    }

    fun navigateToSupport() {
        viewModel.onSupportClick(getString(R.string.ao_support_title))
    }

    internal open fun getWebViewModel(): AOWebViewModel = viewModel

    private fun sendAppState(state: String) {
        sendEvent("lifecycle", "onAppStateChange", buildJsonObject { put("state", JsonPrimitive(state)) })
    }

    abstract fun setupViews()

    /** A page that loaded shows the web view; one that failed shows the network error. */
    open fun handleLoadResult(url: String, isSuccess: Boolean) {
        // A failed load returns here with the web view hidden and the error view shown.
        if (!isSuccess) return showNetworkError()
        viewBinding.webView.isVisible = true
        viewBinding.networkErrorView.isVisible = false
    }

    abstract fun initEventObservers()

    /**
     * The default intercepts nothing. Both the web view client and the chrome client's console
     * messages consult this, so one override covers both.
     */
    open fun shouldInterceptUrl(url: String): Boolean = false

    open fun loadInitialUrl() {
        // With no "url" extra nothing is loaded and the activity finishes at once.
        intent.getStringExtra("url")?.let { url ->
            viewBinding.webView.loadUrl(url)
        }
        if (intent.getStringExtra("url") == null) finish()
    }

    /**
     * This is the single entry point for reloading, used by the network-retry button and by the
     * popup's confirm button. An override changes both.
     */
    open fun startLoading() {
        loadInitialUrl()
    }

    fun showNetworkError() {
        viewBinding.webView.isVisible = false
        viewBinding.networkErrorView.isVisible = true
        // Each call replaces the previous retry listener, so repeated errors do not stack up
        // several reloads.
        viewBinding.networkErrorView.setOnNetworkRetryClickListener { startLoading() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Below Android Q no theme is set here, so the theme the activity already has stays. Dark
        // is chosen only when the configured mode is not Light and the system is in dark mode. For
        // example, a Dark config with the system in light mode still gets the light theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            val systemInDarkMode = aoIsDarkMode()
            if (
                (Vellezo.config.themeMode != VellezoThemeMode.Light) &&
                systemInDarkMode
            ) setTheme(R.style.AO_AppTheme_Web_Dark)
            else setTheme(R.style.AO_AppTheme_Web_Light)
        }

        // This must come after setTheme so the inflated views use the chosen theme.
        setContentView(viewBinding.root)

        // The clients, interface and bridge groups are attached before loadInitialUrl, so the
        // first page load already has them.
        with(viewBinding.webView) {
            setWebViewClient(vellezoWebViewClient)
            setWebChromeClient(vellezoWebChromeClient)
            addJavascriptInterface(jsBridge, "SharedWeb")
            registerGroups(allBridgeGroups)
            setJavascriptInterface()
        }

        loadInitialUrl()
        // The observer is added only after the load has been requested, so foreground and
        // background events go to a page that is already loading.
        lifecycleObservers.addObserver(lifecycleObserver)

        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // started.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        initEventObservers()
        // If the web view reports being detached, the activity closes rather than showing an empty
        // screen.
        viewBinding.webView.onDetach = {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer must be removed here because it is on the process lifecycle.
        lifecycleObservers.removeObserver(lifecycleObserver)
        backPressedCallback.remove()
        viewBinding.webView.destroy()
    }

    final override fun onResume() {
        super.onResume()
        // Web view timers are resumed each time the activity comes back to the foreground.
        viewBinding.webView.resumeTimers()
    }

    final override fun onStart() {
        super.onStart()
        // The page is told it is interactive on every start, and hidden in onStop, so it can pause
        // its own work while the activity is not visible.
        sendEvent("lifecycle", "onScreenStateChange", buildJsonObject {
            put("state", JsonPrimitive("interactive"))
        })
    }

    final override fun onStop() {
        super.onStop()
        sendEvent("lifecycle", "onScreenStateChange", buildJsonObject {
            put("state", JsonPrimitive("hidden"))
        })
    }

    fun sendEvent(domain: String, type: String, data: JsonObject?) {
        // A null data value, as used for backKey and onLoginSuccess, sends the event with no
        // payload.
        viewBinding.webView.requestEvent(domain, type, data)
    }

    final override fun onVellezoEvent(insets: SystemBarInsets) {
        // System bar insets become padding on the root view, so the web view is laid out clear of
        // the bars.
        viewBinding.root.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    final override fun handleState(state: Any?) {
        // The state must be an AOWebEvent; any other value, including null, makes this cast throw.
        // Events not listed below are ignored.
        when (val event = state as AOWebEvent) {
            AOWebEvent.HideNetworkErrorView -> {
                viewBinding.webView.isVisible = true
                viewBinding.networkErrorView.isVisible = false
            }
            AOWebEvent.ShowNetworkErrorView -> {
                showNetworkError()
            }
            is AOWebEvent.ShowPopup -> {
                val popups = event.popups
                // Nothing is shown once the activity is finishing or destroyed.
                if (isFinishing || lifecycle.currentState == Lifecycle.State.DESTROYED) return
                // 이미 표시 중인 DialogFragment가 있으면 중복 표시 방지
                if (supportFragmentManager.findFragmentByTag("popup") != null) return
                // 팝업 다이얼로그 생성 및 표시
                val popupDialogFragment = PopupViewModelHolder()
                // 확인 버튼 클릭 시 처리할 동작
                popupDialogFragment.onConfirmClicked = { startLoading() }
                popupDialogFragment.arguments = Bundle().apply {
                    // ArrayList is needed because putParcelableArrayList takes that type.
                    putParcelableArrayList("popups", ArrayList(popups))
                }
                // The "popup" tag is what the duplicate check above looks up.
                popupDialogFragment.show(supportFragmentManager, "popup")
            }
            is AOWebEvent.ShowPrepareView -> {
                val totalRewards = event.totalRewards
                // The same guard as for popups applies, but there is no duplicate check, so each
                // event shows another splash screen.
                if (isFinishing || lifecycle.currentState == Lifecycle.State.DESTROYED) return

                // SplashDialogFragment 인스턴스 생성 및 표시
                val splashDialogFragment = SplashFragment()
                splashDialogFragment.arguments = Bundle().apply {
                    putInt("totalRewards", totalRewards)
                }
                splashDialogFragment.show(supportFragmentManager, "SplashDialogFragment")
            }
            is AOWebEvent.RequestParticipate -> {
                val adId = event.adId

                val intent = Intent(this, ParticipateActivity::class.java)
                intent.putExtra("adId", adId)
                // This tells ParticipateActivity to show an error dialog if participation fails,
                // which this screen cannot do once it is in the background.
                intent.putExtra("shouldShowErrorDialog", true)
                startActivity(intent)
            }
            is AOWebEvent.ShowVideoNetworkDialog -> {
                val viewUrl = event.viewUrl
                val from = event.from
                // With no network, only an error dialog appears and nothing opens. On cellular, a
                // dialog with a "don't show again" checkbox asks first, and only confirming opens
                // the view URL. On Wi-Fi the URL opens at once. Any other state does nothing.
                when (getNetworkState(this)) {
                    AONetworkState.NONE -> {
                        viewModel.showWebDialog(
                            message = getString(R.string.ao_dialog_network_error),
                            negativeText = getString(R.string.ao_common_confirm),
                            positiveClickListener = null,
                            isCancelable = false,
                        )
                    }
                    AONetworkState.CELLULAR -> {
                        viewModel.showNetworkDialog(
                            message = getString(R.string.ao_dialog_network_cellular),
                            checkboxText = getString(R.string.ao_dialog_show_never),
                            positiveText = getString(R.string.ao_common_confirm),
                            positiveClickListener = {
                                viewModel.navigateViewUrl(viewUrl, from)
                            },
                            negativeText = getString(R.string.ao_common_cancel)
                        )
                    }
                    AONetworkState.WIFI -> {
                        viewModel.navigateViewUrl(viewUrl, from)
                    }
                    else -> Unit
                }

            }
            AOWebEvent.LoginSuccess -> {
                // The page learns of login through this event.
                sendEvent("user", "onLoginSuccess", null)
            }
            AOWebEvent.Finish -> {
                // The view model can close the screen through this event.
                finish()
            }
            else -> Unit
        }
    }

    fun resolveJsResult(action: JsResultAction) {
        // The field is cleared before the result is settled, so a second call does nothing. With
        // no alert pending, the call is a no-op.
        pendingJsResult?.let {
            pendingJsResult = null
            when (action) {
                JsResultAction.Confirm -> it.confirm()
                JsResultAction.Cancel -> it.cancel()
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
