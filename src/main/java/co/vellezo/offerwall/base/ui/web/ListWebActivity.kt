/*
 * Hosts the offerwall list page on the shared web activity base, loading its URL only from the
 * view model's url flow and talking to the page through navigation events. An install receiver
 * lives from onCreate to onDestroy and forwards its callbacks as events. A new intent carrying
 * tabSlug sends a tab and tag change. A flag switches off once the page reports that its message
 * handler is missing; after that, setupViews finishes the activity instead of forwarding
 * onNativeBack to the page.
 */
package co.vellezo.offerwall.base.ui.web

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.web.AOListWebViewModel
import co.vellezo.offerwall.base.presenter.web.AOWebViewModel
import co.vellezo.offerwall.base.receiver.AOInstallReceiver
import co.vellezo.offerwall.base.receiver.register
import co.vellezo.offerwall.base.receiver.unRegister
import co.vellezo.offerwall.base.ui.BaseWebActivity
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnResumed
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ListWebActivity : BaseWebActivity() {
    override val viewModel by vellezoViewModels(AOListWebViewModel::class)

    /**
     * Lazy, so it is built on first use by register in onCreate; unRegister in onDestroy then
     * reaches the same instance.
     */
    private val installReceiver by lazy {
        AOInstallReceiver(
            launchOfferwall = { sendEvent("navigation", "onOfferwallClick", null) },
            checkOpenWeb = { sendEvent("navigation", "onCheckOpenWeb", null) },
        )
    }

    /**
     * Starts true and is cleared only by shouldInterceptUrl; nothing sets it back.
     */
    private var nativeBackEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register Receiver
        installReceiver.register(this)

        // Empty URLs are skipped, so nothing loads until the view model emits a real one, which is
        // why loadInitialUrl is left empty.
        lifecycleScope.launch {
            // The list page's URL, with the screen's parameters, loads once it is known.
            viewModel.url.collect { url -> if (url.isNotEmpty()) viewBinding.webView.loadUrl(url) }
        }

        // Resumed, allowed only
        aoRepeatOnResumed {
            // Check Open Web
            sendEvent("navigation", "onCheckOpenWeb", null)
        }

        // Refresh List
        aoRepeatOnStarted {
            // Refresh List
            sendEvent("navigation", "onRefreshList", null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Un Register Receiver
        installReceiver.unRegister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // An intent without tabSlug sends nothing; if tabSlug is present but null, the tab falls
        // back to all.
        if (!intent.hasExtra("tabSlug")) {
            return
        }

        val tabSlug = intent.getStringExtra("tabSlug") ?: "all"
        val tagSlug = intent.getStringExtra("tagSlug")

        // WebView send tab / tag change
        sendEvent(
            "navigation",
            "onTabAndTagSlugChange",
            buildJsonObject {
                // A missing tagSlug goes out as JSON null: tabSlug games with no tagSlug gives
                // {"tabSlug":"games","tagSlug":null}.
                put("tabSlug", tabSlug)
                put("tagSlug", tagSlug)
            }
        )
    }

    /**
     * 뒤로가기 처리 함수
     */
    override fun setupViews() {
        when (nativeBackEnabled) {
            true -> {
                // WebView send nativeMessage
                super.sendEvent("navigation", "onNativeBack", null)
            }

            false -> {
                // Finish!
                finish()
            }
        }
    }

    /**
     * WebView 메시지 처리 함수
     * handleNativeMessage 미정의 오류 시 네이티브 뒤로가기 차단
     */
    override fun shouldInterceptUrl(url: String): Boolean {
        // Exact string match only; any other value returns false and leaves the flag unchanged.
        if (url == "Uncaught TypeError: window.handleNativeMessage is not a function") {
            // Block Native Back
            nativeBackEnabled = false

            return true
        }

        // Not handled
        return false
    }

    override fun getWebViewModel(): AOWebViewModel {
        return viewModel
    }

    override fun loadInitialUrl() {
        // Do Nothing
    }

    /**
     * Reloads the page already in the WebView rather than taking a new URL from the view model.
     */
    override fun startLoading() {
        // Reload webview
        with(viewBinding) {
            webView.reload()
        }
    }

    override fun setupToolbar(title: String, isSupportVisible: Boolean) {
        viewBinding.toolbar.setup(title, isSupportVisible, ::navigateToBack, ::navigateToSupport)
    }

    /**
     * Toolbar 설정
     */
    override fun initEventObservers() {
        // The title comes from the global config rather than the intent, and the support button is
        // always shown.
        val offerwallListToolbarTitle = Vellezo.config.offerwallListTitle

        viewBinding.toolbar.setup(
            offerwallListToolbarTitle,
            true,
            ::navigateToBack,
            ::navigateToSupport,
        )
    }
}
