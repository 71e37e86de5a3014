/*
 * Exposes the offerwall's public calls. Most setters write straight into VellezoBase, while show,
 * help and participate calls build an Intent and start ShowActivity or ParticipateActivity from
 * the stored application context. initialize must succeed first, since it is the only place that
 * context is set. Until then, show and help calls return silently, and participate reports only
 * through an error listener if one is given. Each launch writes its inventory into VellezoBase
 * before starting, so it replaces the previous call's inventory.
 */
package co.vellezo.offerwall

import android.content.Context
import android.content.Intent
import co.vellezo.offerwall.base.AOParticipateResultRegistry
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.base.presenter.show.AOShowRoute
import co.vellezo.offerwall.base.ui.participate.ParticipateActivity
import co.vellezo.offerwall.base.ui.show.ShowActivity
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.listener.VellezoCloseListener
import co.vellezo.offerwall.listener.VellezoErrorListener
import co.vellezo.offerwall.listener.VellezoLoginListener
import co.vellezo.offerwall.listener.VellezoOpenListener
import co.vellezo.offerwall.listener.VellezoParticipateFailureListener
import co.vellezo.offerwall.listener.VellezoParticipateSuccessListener
import co.vellezo.offerwall.model.VellezoServer
import co.vellezo.offerwall.model.enums.AOGender

/**
 * Public entry point of the offerwall. Nearly every setter forwards to VellezoBase, so state lives
 * there, not in this object.
 */
object Vellezo {

    /**
     * Application context, set only after VellezoBase.initialize returns; while null, every launch
     * below returns early.
     */
    private var context: Context? = null
    /**
     * Fallback tab slug used when a tabbed showOfferwall call passes a null tabSlug.
     */
    private const val TAB_SLUG_DEFAULT_VALUE: String = "all"

    /**
     * 애디슨 오퍼월 설정값
     */
    @Suppress("ktlint:standard:property-naming")
    internal var config: VellezoConfig = VellezoConfig()

    /**
     * Stores the config and pushes its two flags into VellezoBase right away; later edits to the
     * same config object don't reach VellezoBase until this is called again.
     */
    fun setConfig(config: VellezoConfig) {
        this.config = config

        VellezoBase.enablePopupBannerExtension = config.enablePopupBannerExtension
        VellezoBase.enableLoggingTerms = config.enableLoggingTerms
    }

    /**
     * 애디슨 프로덕트에서 로그인 관련하여 액션이 필요한 경우 전달받을 `VellezoLoginListener`
     */
    @Suppress("ktlint:standard:property-naming")
    internal var loginListener: VellezoLoginListener?
        get() = VellezoBase.loginListener
        set(value) {
            // No backing field: reads and writes go straight to VellezoBase, so this property
            // always mirrors VellezoBase.loginListener.
            VellezoBase.loginListener = value
        }

    fun setLoginListener(loginListener: VellezoLoginListener) {
        this.loginListener = loginListener
    }

    /**
     * Synchronized so concurrent calls can't interleave. If VellezoBase.initialize throws, context
     * stays unset, so later show/participate calls do nothing.
     */
    @Synchronized
    @JvmStatic
    fun initialize(context: Context, appId: String) {
        try {
            VellezoBase.initialize(context, appId)
            // Storing applicationContext means no Activity is held, which is why each launch below
            // sets FLAG_ACTIVITY_NEW_TASK.
            this.context = context.applicationContext
        } catch (exception: Exception) {
            AOLogger.e("Vellezo initialize error : ${exception.message}")
            // Errors are logged and handed to the error listener, not rethrown, so the caller
            // learns of a failure only if setErrorListener was called beforehand.
            VellezoBase.errorListener?.onError(exception)
        }
    }

    fun openInAppBrowser(
        url: String,
        inventory: String? = null,
    ) {
        // Goes through the same ShowActivity path with a web view route, so it also clears
        // VellezoBase state and needs initialize first.
        showOfferwallActivity(AOShowRoute.InAppWebView(url), inventory)
    }

    fun getUid(): String? = VellezoBase.uid

    @Suppress("ktlint:standard:property-naming")
    internal fun isInitialized() = VellezoBase.isInitialized

    @JvmStatic
    fun setServer(server: VellezoServer) {
        VellezoBase.server = server
    }

    @JvmStatic
    fun setUid(uid: String?) {
        // null is written through as well, so it clears an earlier uid.
        VellezoBase.uid = uid
    }

    fun setIsTester(isTester: Boolean) {
        VellezoBase.isTester = isTester
    }

    @JvmStatic
    fun setDebugEnabled(enable: Boolean) {
        VellezoBase.debugEnable = enable
    }

    fun setBirthYear(birthYear: Int) {
        VellezoBase.birthYear = birthYear
    }

    fun setGender(gender: AOGender) {
        VellezoBase.gender = gender
    }

    fun setErrorListener(listener: VellezoErrorListener) {
        VellezoBase.errorListener = listener
    }

    fun setCloseListener(closeListener: VellezoCloseListener) {
        VellezoBase.closeListener = closeListener
    }

    fun setOpenListener(openListener: VellezoOpenListener) {
        VellezoBase.openListener = openListener
    }

    fun setParticipateSuccessListener(listener: VellezoParticipateSuccessListener) {
        VellezoBase.participateSuccessListener = listener
    }

    fun setParticipateFailureListener(listener: VellezoParticipateFailureListener) {
        VellezoBase.participateFailureListener = listener
    }

    @JvmStatic
    fun showOfferwall() {
        // Passes a null inventory, so any inventory left from an earlier call is cleared.
        showOfferwallActivity(AOShowRoute.List, null)
    }

    fun showOfferwall(inventory: String) {
        showOfferwallActivity(AOShowRoute.List, inventory)
    }

    fun participate(
        adId: Int,
        inventory: String? = null,
    ) {
        // Registers no listeners, so onFailure is null and ParticipateActivity is told to show its
        // own error dialog.
        startParticipate(adId, inventory)
    }

    fun participate(
        adId: Int,
        onSuccess: VellezoParticipateSuccessListener,
        onFailure: VellezoParticipateFailureListener,
        onError: VellezoErrorListener,
        inventory: String? = null,
    ) {
        // Passing onFailure turns the built-in error dialog off, and onError also receives the
        // not-initialized exception.
        startParticipate(adId, inventory, onSuccess, onFailure, onError)
    }

    fun showOfferwall(
        tabSlug: String?,
        tagSlug: String?,
        inventory: String? = null,
    ) {
        // Example: showOfferwall(null, null) opens ListByTabTag("all", null), with a null
        // inventory.
        showOfferwallActivity(AOShowRoute.ListByTabTag(tabSlug ?: TAB_SLUG_DEFAULT_VALUE, tagSlug), inventory)
    }

    fun showOfferwall(
        adId: Int,
        keepParent: Boolean = false,
        inventory: String? = null,
    ) {
        val route = AOShowRoute.Detail(adId, keepParent)
        showOfferwallActivity(route, inventory)
    }

    fun showOfferwall(
        adId: Int,
        tabSlug: String?,
        tagSlug: String? = null,
        keepParent: Boolean = false,
        inventory: String? = null,
    ) {
        // Uses the same "all" fallback; adId and keepParent are only packed into the route here.
        val route = AOShowRoute.TabTagDetail(tabSlug ?: TAB_SLUG_DEFAULT_VALUE, tagSlug, adId, keepParent)
        showOfferwallActivity(route, inventory)
    }

    fun showHelp() {
        // A null inventory overwrites any earlier one in VellezoBase.
        startSupport()
    }

    fun showHelp(inventory: String?) {
        startSupport(inventory)
    }

    /**
     * 플레이스먼트 display_group 캐시 초기화
     */
    fun clearPlacementCache() {
        VellezoBase.clearPlacementDisplayGroup()
    }

    fun availableRewards(onResult: (Int) -> Unit) {
        VellezoBase.availableRewards(onResult)
    }

    fun setRelayParams(relayParams: String?) {
        VellezoBase.relayParams = relayParams
    }

    private fun showOfferwallActivity(
        route: AOShowRoute,
        inventory: String?,
    ) {
        // Clears VellezoBase state before the context check, so it runs even when not initialized.
        VellezoBase.clear()

        // Returning here leaves the clear in effect, but nothing starts and no error is reported.
        val context = context ?: return

        // Inventory is global state in VellezoBase; null overwrites any earlier value.
        VellezoBase.inventory = inventory

        val intent =
            Intent(context, ShowActivity::class.java).apply {
                putExtra("showRoute", route)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        context.startActivity(intent)
    }

    private fun startParticipate(
        adId: Int,
        inventory: String?,
        onSuccess: VellezoParticipateSuccessListener? = null,
        onFailure: VellezoParticipateFailureListener? = null,
        onError: VellezoErrorListener? = null,
    ) {
        // Unlike the show path, a missing context goes to onError when one is provided; without
        // onError the call just returns.
        val context = this.context
        if (context == null) {
            onError?.onError(Exception("Vellezo not initialized"))
            return
        }

        VellezoBase.inventory = inventory

        // Registered before startActivity, so the listeners are set before ParticipateActivity can
        // run; any of the three may be null.
        AOParticipateResultRegistry.register(
            successListener = onSuccess,
            failureListener = onFailure,
            errorListener = onError,
        )

        // Only onFailure decides this: participate(adId) gives true, and the listener overload
        // gives false.
        val shouldShowErrorDialog = onFailure == null

        val intent =
            Intent(context, ParticipateActivity::class.java).apply {
                putExtra("adId", adId)
                putExtra("shouldShowErrorDialog", shouldShowErrorDialog)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        context.startActivity(intent)
    }

    private fun startSupport(inventory: String? = null) {
        // Unlike showOfferwallActivity, this path does not call VellezoBase.clear.
        val context = context ?: return

        VellezoBase.inventory = inventory

        // Opens the same ShowActivity as the offerwall, told apart only by the ShowSupport route
        // extra.
        val support = AOShowRoute.ShowSupport
        val intent =
            Intent(context, ShowActivity::class.java).apply {
                putExtra("showRoute", support)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        context.startActivity(intent)
    }
}
