/*
 * Decides where an offerwall entry screen sends the user: straight to a list, an in-app browser,
 * or an ad's detail or video-detail screen. When created, it may send a terms-agreement request
 * for the current user. Its config StateFlow loads lazily. If loading fails, it reports the error
 * and publishes the route that was restored from saved state through showRoute. The ad-detail
 * entry points resolve a child ad id, fetch its detail and pick a route from the video orientation
 * and keepParent. Navigation, events, dialogs and login gating come from the inherited AOViewModel
 * helpers.
 */
package co.vellezo.offerwall.base.presenter.show

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.base.presenter.base.AORoute
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.list.AOListRoute
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.core.data.repo.AdDetailRepository
import co.vellezo.offerwall.core.data.repo.AgreementRepository
import co.vellezo.offerwall.core.data.repo.ConfigsRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.model.entity.AOConfig
import co.vellezo.offerwall.model.enums.AOFrom
import co.vellezo.offerwall.model.enums.AOVideoOrientation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AOShowViewModel(
    private val adDetailRepository: AdDetailRepository,
    private val uriHandlerRepository: UriHandlerRepository,
    private val configsRepository: ConfigsRepository,
    private val agreementRepository: AgreementRepository,
    private val parameterRepository: ParameterRepository,
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle
) : AOViewModel<AOShowEvent>() {
    /**
     * Set by onSupportClick and read by finishIfNotLoggedIn. Nothing resets it, so after one
     * support tap, every later check without a login finishes the screen.
     */
    private var isSupportClicked: Boolean = false
    /**
     * Read once at construction. It is null when the handle holds nothing under KEY_SHOW_ROUTE.
     */
    private val savedShowRoute: AOShowRoute? = savedStateHandle.get<AOShowRoute>(KEY_SHOW_ROUTE)

    companion object {
        const val KEY_SHOW_ROUTE = "showRoute"
        private const val NOT_PARTICIPATE_ERROR_MESSAGE = "참여할 수 없는 광고 입니다."
    }

    /**
     * Stays null until showRouteFromSavedState copies savedShowRoute into it.
     */
    private val _showRoute = MutableStateFlow<AOShowRoute?>(null)
    val showRoute: StateFlow<AOShowRoute?> = _showRoute.asStateFlow()

    /**
     * Cold until collected. WhileSubscribed(5000) keeps the upstream alive for 5 s after the last
     * collector leaves, so a quick resubscribe does not fetch the config again. On failure nothing
     * is emitted, so the value stays null.
     */
    val config: StateFlow<AOConfig?> =
        flow {
            // getOrThrow turns a failed Result into an exception, so the catch below handles it.
            emit(configsRepository.getConfig().getOrThrow())
        }.catch { error ->
            // Without a config, fall back to the route restored from saved state
            VellezoBase.errorListener?.onError(error)
            showRouteFromSavedState()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = null
        )

    init {
        agreement()
    }

    /**
     * Returns early when terms logging is disabled, when there is no uid, or when this uid already
     * agreed. For example, agreedUid "a" with current uid "b" sends a request.
     */
    private fun agreement() {
        with(VellezoBase) {
            if (!enableLoggingTerms) return
            val currentUid = userRepository.getUid()
            if (currentUid == null || parameterRepository.agreedUid == currentUid) return
            // Runs in vellezoGlobalScope rather than viewModelScope, so the agreement request can
            // complete after this screen is cleared.
            vellezoGlobalScope.launch {
                agreementRepository.requestAgreement()
                    .onSuccess {
                        // The uid is read again on success, so the stored value is whichever uid
                        // is current when the request completes.
                        parameterRepository.agreedUid = userRepository.getUid()
                    }.onFailure { throwable ->
                        AOLogger.e("Failed to request agreement: ${throwable.message}")
                    }
            }
        }
    }

    /**
     * Finishes only when support was tapped earlier and the user is still not logged in.
     */
    fun finishIfNotLoggedIn() {
        if (isSupportClicked && !isUserLoggedIn) {
            sendEvent(AOShowEvent.Finish)
        }
    }

    private fun moveToSupport(title: String) {
        viewModelScope.launch {
            val supportUrl = uriHandlerRepository.getSupportUrl()
            sendNavigate(AORoute.InAppBrowser(supportUrl, title))
        }
    }

    fun onSupportClick(title: String) {
        isSupportClicked = true
        requireLogin {
            moveToSupport(title)
        }
    }

    /**
     * The first catch covers only getChildAdId failures and substitutes the original id.
     * flatMapLatest cancels a pending detail fetch if another id arrives. The second catch covers
     * detail-fetch and route-building failures: it shows a dialog whose positive button finishes
     * the screen. The collection is tied to viewModelScope.
     */
    private fun processShowDetailInternal(
        adId: Int,
        createRoute: (adId: Int, videoOrientation: AOVideoOrientation?) -> AORoute
    ) {
        adDetailRepository.getChildAdId(adId)
            // Fall back to the requested ad when no child ad can be resolved
            .catch { emit(adId) }
            .flatMapLatest { processedAdId ->
                adDetailRepository.getAdDetail(processedAdId, AOFrom.DEEPLINK.from)
                    .map { adDetail -> processedAdId to adDetail.videoOrientation }
            }
            .onEach { (processedAdId, videoOrientation) ->
                sendNavigate(createRoute(processedAdId, videoOrientation))
            }
            .catch { throwable ->
                AOLogger.e("Error processing show detail: ${throwable.message}")
                showDialog(
                    message = NOT_PARTICIPATE_ERROR_MESSAGE,
                    onPositiveClickListener = {
                        sendEvent(AOShowEvent.Finish)
                    }
                )
            }.launchIn(viewModelScope)
    }

    /**
     * keepParent wraps the destination in AORoute.List, while false navigates to it directly. A
     * non-null orientation selects the video variant. For example, keepParent=false with a null
     * orientation yields AORoute.Detail(targetAdId, deeplink).
     */
    fun processShowDetail(adId: Int, keepParent: Boolean) {
        processShowDetailInternal(adId) { targetAdId, videoOrientation ->
            if (keepParent) {
                if (videoOrientation != null) {
                    AORoute.List(AOListRoute.VideoDetail(targetAdId, videoOrientation, AOFrom.DEEPLINK.from))
                } else {
                    AORoute.List(AOListRoute.Detail(targetAdId, AOFrom.DEEPLINK.from))
                }
            } else if (videoOrientation != null) {
                AORoute.VideoDetail(targetAdId, videoOrientation, AOFrom.DEEPLINK.from)
            } else {
                AORoute.Detail(targetAdId, AOFrom.DEEPLINK.from)
            }
        }
    }

    /**
     * Tab and tag slugs reach the route only when keepParent is true. Otherwise this builds the
     * same direct routes as processShowDetail.
     */
    fun processShowDetailTabTag(tabSlug: String, tagSlug: String?, adId: Int, keepParent: Boolean) {
        processShowDetailInternal(adId) { targetAdId, videoOrientation ->
            if (keepParent) {
                if (videoOrientation != null) {
                    AORoute.List(
                        AOListRoute.TabTagVideoDetail(targetAdId, videoOrientation, tabSlug, tagSlug, AOFrom.DEEPLINK.from)
                    )
                } else {
                    AORoute.List(AOListRoute.TabTagDetail(targetAdId, tabSlug, tagSlug, AOFrom.DEEPLINK.from))
                }
            } else if (videoOrientation != null) {
                AORoute.VideoDetail(targetAdId, videoOrientation, AOFrom.DEEPLINK.from)
            } else {
                AORoute.Detail(targetAdId, AOFrom.DEEPLINK.from)
            }
        }
    }

    fun showList() {
        sendNavigate(AORoute.List(AOListRoute.Default))
    }

    fun showListByTabTag(tabSlug: String, tagSlug: String?) {
        sendNavigate(AORoute.List(AOListRoute.TabTag(tabSlug = tabSlug, tagSlug = tagSlug)))
    }

    fun showInAppWebView(url: String) {
        viewModelScope.launch {
            // Navigation waits inside the coroutine until the default query parameters are
            // appended. The browser title is passed as an empty string.
            val urlWithParameter = uriHandlerRepository.appendDefaultQueryParameter(url)
            AOLogger.i("Show In-App WebView URL: $urlWithParameter")
            sendNavigate(AORoute.InAppBrowser(urlWithParameter, ""))
        }
    }

    fun showRouteFromSavedState() {
        AOLogger.i("showRouteFromSavedState Call")
        // Called from the config failure path as well as from outside. It can publish null when no
        // route was saved.
        _showRoute.value = savedShowRoute
    }
}
