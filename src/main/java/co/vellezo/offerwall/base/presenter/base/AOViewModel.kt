/*
 * Base ViewModel that gives screens two one-way event streams: a shared stream of common UI
 * requests (navigation, progress, dialogs, login prompts) and a screen-specific stream of type E.
 * Login state, app id and web-view config are read from repositories fetched from the service
 * locator. View URLs are parsed into AORoute values: "vellezo" URLs are split by host and path
 * into detail, video detail, list or in-app browser routes, and other URLs become external links.
 * Actions that need a login are held until executeLoginSuccessAction runs after a successful
 * login.
 */
package co.vellezo.offerwall.base.presenter.base

import android.net.Uri
import co.vellezo.offerwall.base.presenter.list.AOListRoute
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.data.repo.ConfigsRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.model.entity.AOConfigWebView
import co.vellezo.offerwall.model.enums.AOVideoOrientation
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class AOViewModel<E> : ViewModel() {
  private val parameterRepository: ParameterRepository by AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")
  private val userRepository: UserRepository by AOServiceLocatorContext.serviceLocator.inject(UserRepository::class, "")
  private val configsRepository: ConfigsRepository by AOServiceLocatorContext.serviceLocator.inject(ConfigsRepository::class, "")

  private var loginSuccessAction: (() -> Unit)? = null

  val appId
    get() = parameterRepository.appId
  val isUserLoggedIn: Boolean
    get() = userRepository.uid != null
  val webViewEnable: Boolean
    get() = configsRepository.configWebViewCache?.enabled ?: false
  val webViewListUrl: String?
    get() = configsRepository.configWebViewCache?.url

  /**
   * The buffered channel keeps events sent while no collector is active, and receiveAsFlow hands
   * each event to only one collector, so the events are not replayed.
   */
  private val _commonEventChannel: Channel<AOCommonEvent> = Channel(Channel.BUFFERED)
  val commonEventChannel: Flow<AOCommonEvent> = _commonEventChannel.receiveAsFlow()

  private val _eventChannel: Channel<E> = Channel(Channel.BUFFERED)
  val eventFlow: Flow<E> = _eventChannel.receiveAsFlow()

  /**
   * Dropping the pending action releases whatever the lambda captured once the ViewModel is gone.
   */
  override fun onCleared() {
    super.onCleared()
    loginSuccessAction = null
  }

  /**
   * Replaces the cached config in the repository, so webViewEnable and webViewListUrl read these
   * values from then on.
   */
  fun restoreConfigWebView(enable: Boolean, url: String?) {
    configsRepository.configWebViewCache =
        AOConfigWebView(
            enabled = enable,
            url = url,
        )
  }

  fun sendEvent(event: E) {
    viewModelScope.launch { _eventChannel.send(event) }
  }

  // Runs the action right away when logged in; otherwise keeps it and asks for a login.
  fun requireLogin(action: () -> Unit) {
    viewModelScope.launch {
      if (isUserLoggedIn) {
        action()
      } else {
        // Only one pending action is held; a second call made before login overwrites the first.
        loginSuccessAction = action
        _commonEventChannel.send(AOCommonEvent.RequestLogin)
      }
    }
  }

  // Runs the action kept by requireLogin once the user is logged in.
  fun executeLoginSuccessAction() {
    if (loginSuccessAction != null && isUserLoggedIn) {
      loginSuccessAction?.invoke()
      // Cleared after running so a later login does not repeat the action.
      loginSuccessAction = null
    }
  }

  fun navigateByViewUrl(viewUrl: String, packageName: String? = null) {
    sendNavigate(getAORouteByViewUrl(viewUrl, packageName))
  }

  fun navigateDetail(viewUrl: String, from: String) {
    sendNavigate(buildRouteFromViewUrl(viewUrl, from))
  }

  fun navigateVideoDetail(adId: Int, orientation: AOVideoOrientation, from: String) {
    sendNavigate(
        AORoute.VideoDetail(adId, orientation, from)
    )
  }

  fun navigateWebView(viewUrl: String) {
    sendNavigate(AORoute.WebView(viewUrl))
  }

  /**
   * Passes a null package name, so External routes built here carry none. Only Detail and
   * VideoDetail take the origin; other routes are returned unchanged.
   */
  fun buildRouteFromViewUrl(viewUrl: String, from: String): AORoute = getAORouteByViewUrl(viewUrl, null).let { route ->
    when (route) {
      is AORoute.Detail -> route.copy(from = from)
      is AORoute.VideoDetail -> route.copy(from = from)
      else -> route
    }
  }

  fun sendNavigateNative(route: AORoute) {
    viewModelScope.launch {
      _commonEventChannel.send(AOCommonEvent.NavigateNative(route))
    }
  }

  fun sendNavigate(route: AORoute) {
    viewModelScope.launch {
      _commonEventChannel.send(AOCommonEvent.Navigate(route))
    }
  }

  /**
   * Suspends rather than launching, so the caller controls ordering with its own work and waits if
   * the buffer is full.
   */
  suspend fun showProgress() {
    _commonEventChannel.send(AOCommonEvent.ShowProgress)
  }

  suspend fun dismissProgress() {
    _commonEventChannel.send(AOCommonEvent.DismissProgress)
  }

  suspend fun showDialog(
    message: String?,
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
    _commonEventChannel.send(
        AOCommonEvent.ShowDialog(
            message = message,
            title = title,
            checkboxText = checkboxText,
            checkedChangeListener = checkedChangeListener,
            positiveButtonText = positiveButtonText,
            onPositiveClickListener = onPositiveClickListener,
            negativeButtonText = negativeButtonText,
            onNegativeClickListener = onNegativeClickListener,
            cancelable = cancelable,
            cancelListener = cancelListener,
        )
    )
  }

  private fun getAORouteByViewUrl(viewUrl: String, packageName: String?): AORoute {
    val uri = Uri.parse(viewUrl)
    // The scheme must equal "vellezo" exactly. Any other URL, including http links, becomes an
    // External route that carries the given package name.
    return if (uri.scheme == SCHEME_VELLEZO_PREFIX) {
      processVellezoScheme(uri)
    } else {
      AORoute.External(schemeUri = viewUrl, packageName = packageName)
    }
  }

  /**
   * Unknown hosts map to Current, which here stands for staying on the current screen instead of
   * failing.
   */
  private fun processVellezoScheme(uri: Uri): AORoute = when (uri.host) {
    HOST_VELLEZO_OFFERWALL -> processOfferwallHost(uri)
    HOST_VELLEZO_IN_APP_BROWSER -> processInAppBrowser(uri)
    else -> AORoute.Current
  }

  private fun processOfferwallHost(uri: Uri): AORoute {
    val urlPath = uri.path ?: return AORoute.Current

    // The detail check has to run first. The list pattern also matches "/ads/123": "/ad" without
    // the "s" is followed by "s" as the word part. Without this order, detail paths would be
    // routed as lists.
    val detailRegex = Regex(REGEX_DETAIL_PATH)
    if (detailRegex.containsMatchIn(urlPath)) {
      return processDetail(uri, urlPath, detailRegex)
    }

    // Matches paths such as "/ads" or "/adslist" that the detail pattern rejects because no slash
    // follows "ads".
    val listRegex = Regex(REGEX_LIST_PATH)
    if (listRegex.containsMatchIn(urlPath)) {
      return processList(uri)
    }

    return AORoute.Current
  }

  private fun processDetail(uri: Uri, path: String, regex: Regex): AORoute {
    val matchResult = regex.find(path)

    // Group 1 is the word after "/ads/". A non-numeric id such as "/ads/abc" fails toIntOrNull and
    // falls back to Current.
    val adIdStr = matchResult?.groupValues?.get(1) ?: return AORoute.Current
    val adId = adIdStr.toIntOrNull() ?: return AORoute.Current

    val orientationStr = uri.getQueryParameter(KEY_VIDEO_ORIENTATION).orEmpty()

    return if (orientationStr.isNotEmpty()) {
      // Lowercasing makes the match case-insensitive. For example, "Landscape" gives VideoDetail
      // LANDSCAPE, while an unrecognised value such as "square" gives a plain Detail.
      when (orientationStr.lowercase()) {
        VIDEO_ORIENTATION_PORTRAIT -> AORoute.VideoDetail(adId, AOVideoOrientation.PORTRAIT)
        VIDEO_ORIENTATION_LANDSCAPE -> AORoute.VideoDetail(adId, AOVideoOrientation.LANDSCAPE)
        else -> AORoute.Detail(adId)
      }
    } else {
      AORoute.Detail(adId)
    }
  }

  private fun processList(uri: Uri): AORoute {
    val tabSlug = uri.getQueryParameter(KEY_TAB_SLUG) ?: FALLBACK_TAB_TAG_SLUG
    val tagSlug = uri.getQueryParameter(KEY_TAG_SLUG) ?: FALLBACK_TAB_TAG_SLUG
    return AORoute.List(listRoute = AOListRoute.TabTag(tabSlug, tagSlug))
  }

  private fun processInAppBrowser(uri: Uri): AORoute {
    // Without a url parameter there is nothing to open, so the route stays Current; a missing
    // title becomes an empty string.
    val url = uri.getQueryParameter(KEY_URL) ?: return AORoute.Current
    val title = uri.getQueryParameter(KEY_TITLE).orEmpty()
    return AORoute.InAppBrowser(url, title)
  }

  companion object {
    private const val SCHEME_VELLEZO_PREFIX = "vellezo"
    private const val HOST_VELLEZO_OFFERWALL = "offerwall"
    private const val HOST_VELLEZO_IN_APP_BROWSER = "inappbrowser"
    private const val KEY_TAB_SLUG = "tab_slug"
    private const val KEY_TAG_SLUG = "tag_slug"
    private const val KEY_URL = "url"
    private const val KEY_TITLE = "title"
    /**
     * Public, unlike most of these keys, so code outside this class can build or read the same
     * query parameter.
     */
    const val KEY_VIDEO_ORIENTATION = "video_orientation"
    const val FALLBACK_TAB_TAG_SLUG = "all"
    private const val REGEX_DETAIL_PATH = "/ads/(\\w+)"
    private const val REGEX_LIST_PATH = "/ads?(\\w+)"
    private const val VIDEO_ORIENTATION_PORTRAIT = "portrait"
    private const val VIDEO_ORIENTATION_LANDSCAPE = "landscape"
  }
}
