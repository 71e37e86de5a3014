/*
 * Backs the web offerwall screen by turning calls from the web layer into repository work,
 * navigation routes and typed AOWebEvent events. Events go out through the base class's sendEvent
 * and sendNavigate. Short jobs run in viewModelScope; impression requests run in a global scope.
 * Video links go through processViewUrl, which reads
 * parameterRepository.videoCellularDialogDisabled to decide between navigating and raising
 * ShowVideoNetworkDialog. The positive action of showNetworkDialog can set that same flag, so
 * later video links skip the dialog.
 */
package co.vellezo.offerwall.base.presenter.web

import android.net.Uri
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.base.presenter.base.AORoute
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.list.AOListRoute
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.common.utils.AODateUtils
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.ConfigsRepository
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.PostbackRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.core.data.repo.ValueRepository
import co.vellezo.offerwall.model.entity.AOParticipate
import co.vellezo.offerwall.model.entity.AOPopup
import co.vellezo.offerwall.model.enums.AOGender
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Open view model whose events are AOWebEvent. Every collaborator comes in through the
 * constructor, so the class holds no state of its own beyond what those repositories keep.
 */
internal open class AOWebViewModel(
    private val googleAdIdRepository: GoogleAdIdRepository,
    private val userRepository: UserRepository,
    private val parameterRepository: ParameterRepository,
    private val adsRepository: AdsRepository,
    private val eventTrackingRepository: EventTrackingRepository,
    private val sessionRepository: SessionRepository,
    private val uriHandlerRepository: UriHandlerRepository,
    private val impressionRepository: ImpressionRepository,
    private val configsRepository: ConfigsRepository,
    private val valueRepository: ValueRepository,
    private val participateRepository: ParticipateRepository,
    private val installPackageRepository: InstallPackageRepository,
    private val postbackRepository: PostbackRepository
) : AOViewModel<AOWebEvent>() {

    // Getters to expose data
    fun isMarketEnabled(): Boolean = participateRepository.isMarketEnabled
    fun isTester(): Boolean = parameterRepository.isTester
    fun getRequestId(): String = sessionRepository.getRequestId()

    /**
     * Builds a new snapshot on each call, so it always reflects the repositories' current values
     * rather than a cached copy.
     */
    fun getDeviceInfo(): AODeviceInfoData = AODeviceInfoData(
        osVersion = parameterRepository.osVersion,
        packageName = parameterRepository.packageName,
        versionName = parameterRepository.versionName,
        sdkVersion = parameterRepository.sdkVersion,
        appId = parameterRepository.appId,
        deviceModel = parameterRepository.deviceModel,
        deviceBrand = parameterRepository.deviceBrand,
        firstLaunchTime = parameterRepository.firstLaunchTime,
        firstInstallTime = parameterRepository.firstInstallTime,
        lastLaunchTime = parameterRepository.lastUpdateTime,
        trackingId = eventTrackingRepository.trackingId
    )

    /**
     * Drops the cached web view config before routing to the default native list, then emits
     * Finish so the web screen closes after the navigation has been sent.
     */
    fun fallbackToNativeList() {
        resetConfigWebViewCache()
        sendNavigate(AORoute.List(AOListRoute.Default))
        sendEvent(AOWebEvent.Finish)

    }

    fun openRequest(tabSlug: String?, tagSlug: String?) {
        sessionRepository.openRequest(tabSlug, tagSlug)
    }

    /**
     * Both this and navigateUrl end in the base navigateByViewUrl; navigateUrl always passes a
     * null packageName.
     */
    fun navigateExternal(uriString: String, packageName: String? = null) {
        navigateByViewUrl(uriString, packageName)
    }

    fun openWebViewUrl(url: String) {
        navigateWebView(url)
    }

    fun openInAppBrowser(url: String, title: String) {
        sendNavigate(AORoute.InAppBrowser(url, title))
    }

    // Navigation
    fun onSupportClick(title: String) {
        // moveToSupport is handed to requireLogin as its action, so the support page opens only
        // through that login gate.
        requireLogin(action = {
            moveToSupport(title)
        })
    }

    /**
     * A link such as "...?video_orientation=portrait" takes the video path. So does
     * "...?video_orientation=", because Uri.getQueryParameter returns an empty string, not null,
     * for an empty value. Links without the key navigate directly.
     */
    fun processViewUrl(viewUrl: String, from: String) {
        val uri = Uri.parse(viewUrl)
        if (uri.getQueryParameter("video_orientation") != null) {
            processVideoDetailUrl(viewUrl, from)
        } else {
            navigateViewUrl(viewUrl, from)
        }
    }

    /**
     * Fire and forget: the write is launched and the caller does not wait for it to finish.
     */
    fun putValue(key: String, value: String) {
        viewModelScope.launch {
            valueRepository.setString(key, value)
        }
    }

    /**
     * The callback runs only after the ad id suspend call returns. If viewModelScope is cancelled
     * first, the callback never runs.
     */
    fun getGoogleAdId(callBack: (String) -> Unit) {
        viewModelScope.launch {
            val googleAdId = googleAdIdRepository.getGoogleAdId()
            callBack(googleAdId)
        }
    }

    suspend fun getGoogleAdId(): String {
        return googleAdIdRepository.getGoogleAdId()
    }

    suspend fun isLimitAdTrackingEnabled(): Boolean {
        return googleAdIdRepository.isLimitAdTrackingEnabled()
    }

    fun navigateUrl(uriString: String) {
        navigateByViewUrl(uriString, null)
    }

    suspend fun getValue(key: String?): String? {
        return valueRepository.getString(key)
    }

    /**
     * The when is used as an expression, so it must cover every AOGender value. Adding a new
     * gender will not compile until it is mapped here.
     */
    val gender: String
        get() = when (userRepository.gender) {
            AOGender.MALE -> "man"
            AOGender.FEMALE -> "woman"
            AOGender.UNKNOWN -> "other"
        }

    fun getBirthYear(): Int = userRepository.birthYear
    fun isPassedTargetPackages(packageNames: String): Boolean = adsRepository.isPassedTargetPackages(packageNames)
    fun insertCpiAd(
        adId: Int,
        packageName: String,
        clickKey: String
    ) {
        // The insert flow is collected in viewModelScope, so the insert is abandoned if the
        // ViewModel is cleared before the flow completes.
        installPackageRepository
            .insertInstallPackage(adId, packageName, clickKey)
            .launchIn(viewModelScope)
    }

    fun isPackageInstalled(packageName: String): Boolean {
        return participateRepository.isInstalledPackage(packageName)
    }

    fun showNetworkDialog(
        message: String,
        checkboxText: String? = null,
        positiveText: String? = null,
        positiveClickListener: (() -> Unit)?,
        negativeText: String? = null
    ) {
        viewModelScope.launch {
            // isChecked is captured by both listeners. The checkbox listener updates it, and the
            // positive action reads it at click time. Cancelling or the negative button never
            // persists the choice, and the dialog cannot be dismissed by cancel.
            var isChecked = false
            showDialog(
                message = message,
                checkboxText = checkboxText,
                checkedChangeListener = { checked ->
                    isChecked = checked
                },
                positiveButtonText = positiveText,
                onPositiveClickListener = {
                    // Remember the "don't show again" choice before continuing
                    if (isChecked) {
                        // Once set, processVideoDetailUrl navigates straight to video links
                        // without raising the network dialog.
                        parameterRepository.videoCellularDialogDisabled = true
                    }
                    positiveClickListener?.invoke()
                },
                negativeButtonText = negativeText,
                onNegativeClickListener = null,
                cancelable = false,
                cancelListener = null
            )
        }
    }

    fun participate(adId: Int) {
        sendEvent(AOWebEvent.RequestParticipate(adId))
    }

    fun showWebDialog(
        message: String,
        checkboxText: String? = null,
        checkedChangeListener: ((Boolean) -> Unit)? = null,
        positiveText: String? = null,
        positiveClickListener: (() -> Unit)?,
        negativeText: String? = null,
        negativeClickListener: (() -> Unit)? = null,
        isCancelable: Boolean = true,
        onCancelListener: (() -> Unit)? = null
    ) {
        // Forwards every argument unchanged to the base showDialog, inside a coroutine.
        viewModelScope.launch {
            showDialog(
                message = message,
                checkboxText = checkboxText,
                checkedChangeListener = checkedChangeListener,
                positiveButtonText = positiveText,
                onPositiveClickListener = positiveClickListener,
                negativeButtonText = negativeText,
                onNegativeClickListener = negativeClickListener,
                cancelable = isCancelable,
                cancelListener = onCancelListener
            )
        }
    }

    /**
     * Emits ShowPopup only when the list is non-empty and AODateUtils.daysLeft returns 7 or more
     * for the stored timestamp. For example, a result of 6 shows nothing. This method does not
     * update popupLastShowAt itself.
     */
    fun showPopups(popups: List<AOPopup>) {
        val lastShowAt = parameterRepository.popupLastShowAt
        val dayDiff = AODateUtils.daysLeft(Date(lastShowAt))
        val match = popups.isNotEmpty()
        if (dayDiff >= 7 && match) {
            sendEvent(AOWebEvent.ShowPopup(popups))
        }
    }

    /**
     * Suspends until the tracking flow emits once and returns that value. first() throws
     * NoSuchElementException if the flow completes without emitting.
     */
    suspend fun track(page: String?, value: String?, info: Map<String, Any>?): Long {
        return eventTrackingRepository.track(page, value, info).first()
    }

    fun trackPopupClick(position: Int, popup: AOPopup) {
        // A failed tracking call is logged and swallowed, so a popup click is never interrupted by
        // a tracking error.
        eventTrackingRepository.track(
            "ad_list",
            "popup_click",
            mapOf(
                "popup_id" to popup.id,
                "popup_priority" to popup.priority,
                "popup_position" to position,
            )
        ).catch {
            AOLogger.e("Error tracking popup click: ${it.message}")
        }.launchIn(viewModelScope)
    }

    fun getUid(): String? = userRepository.uid

    fun requestImpression(from: String) {
        // Launched in the global scope rather than viewModelScope, so the request keeps running
        // after this screen's ViewModel is cleared.
        val scope = VellezoBase.vellezoGlobalScope
        scope.launch {
            try {
                impressionRepository.requestImpression(from)
            } catch (e: Exception) {
                // Errors go to the global error listener; if none is registered, the error is
                // dropped silently.
                VellezoBase.errorListener?.onError(e)
            }
        }
    }

    // Web specific logic
    fun requireWebLogin() {
        // The uid is read inside the action. LoginSuccess is emitted only if it is then non-null
        // and non-empty.
        requireLogin(action = {
            val uid = getUid()
            if (uid.isNullOrEmpty().not()) {
                sendEvent(AOWebEvent.LoginSuccess)
            }
        })
    }

    fun sessionClear() {
        sessionRepository.clear()
    }

    fun addImpression(adId: Int, tabSlug: String, tagSlug: String): Boolean {
        return impressionRepository.addImpression(adId, tabSlug, tagSlug)
    }

    /**
     * Suspends for the first participation result. If the flow throws, or completes without
     * emitting, the caller receives that exception.
     */
    suspend fun requestParticipateByApi(adId: Int, from: String?): AOParticipate {
        return participateRepository.requestParticipate(adId, from).first()
    }

    suspend fun sendPostback(clickKey: String?) {
        // getOrThrow rethrows a failed postback Result, so callers must handle the exception
        // themselves.
        postbackRepository.postback(clickKey = clickKey).getOrThrow()
    }

    private fun processVideoDetailUrl(viewUrl: String, from: String) {
        // True only after a user ticked the checkbox and confirmed the network dialog in
        // showNetworkDialog.
        val cellularDialogDisabled = parameterRepository.videoCellularDialogDisabled
        if (cellularDialogDisabled) {
            navigateViewUrl(viewUrl, from)
        } else {
            sendEvent(AOWebEvent.ShowVideoNetworkDialog(viewUrl, from))
        }
    }

    fun navigateViewUrl(viewUrl: String, from: String) {
        // Route building is done by the base class from the URL and its origin label; this method
        // only forwards the result as a native navigation.
        val route = buildRouteFromViewUrl(viewUrl, from)
        sendNavigateNative(route)
    }

    private fun moveToSupport(title: String) {
        // The support URL is fetched asynchronously, so the in-app browser opens only after the
        // repository call returns.
        viewModelScope.launch {
            val url = uriHandlerRepository.getSupportUrl()
            sendNavigate(AORoute.InAppBrowser(url, title))
        }
    }

    private fun resetConfigWebViewCache() {
        // Clearing the cache to null is the whole reset; it is called only from
        // fallbackToNativeList.
        configsRepository.configWebViewCache = null
    }

    fun showPrepareView(totalRewards: Int) {
        // totalRewards is passed through unchanged inside the event for the screen to display.
        sendEvent(AOWebEvent.ShowPrepareView(totalRewards))
    }
}
