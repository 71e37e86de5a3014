/*
 * Builds the web address for an offer list screen and handles install postbacks for it. The view
 * model appends navigation arguments from SavedStateHandle to the base URL, along with inventory
 * and relay parameters from ParameterRepository. It then removes those arguments from the saved
 * state. Each non-null package name from InstallPackageRepository triggers a check that the
 * package is installed, then a postback with its stored click key, then deletion of the record.
 * Package names sent from the UI pass through a buffered channel to a single collector.
 */
package co.vellezo.offerwall.base.presenter.web

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.common.log.AOLogger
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
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Passes most repositories straight to AOWebViewModel and keeps as properties only the ones this
 * class calls itself.
 */
internal class AOListWebViewModel(
    googleAdIdRepository: GoogleAdIdRepository,
    userRepository: UserRepository,
    adsRepository: AdsRepository,
    trackingRepository: EventTrackingRepository,
    sessionRepository: SessionRepository,
    impressionRepository: ImpressionRepository,
    valueRepository: ValueRepository,
    uriHandlerRepository: UriHandlerRepository,
    configsRepository: ConfigsRepository,
    private val parameterRepository: ParameterRepository,
    private val participateRepository: ParticipateRepository,
    private val postbackRepository: PostbackRepository,
    private val installPackageRepository: InstallPackageRepository,
    private val savedStateHandle: SavedStateHandle,
) : AOWebViewModel(
    googleAdIdRepository,
    userRepository,
    parameterRepository,
    adsRepository,
    trackingRepository,
    sessionRepository,
    uriHandlerRepository,
    impressionRepository,
    configsRepository,
    valueRepository,
    participateRepository,
    installPackageRepository,
    postbackRepository
) {
    companion object {
        /**
         * Keeps the URL and postback upstreams running for five seconds after the last subscriber
         * leaves, so a short gap in subscribers does not restart them.
         */
        private const val STOP_TIME_OUT_MILLISECOND = 5_000L

        /**
         * These keys name both the SavedStateHandle arguments and the query parameters that
         * processUrl appends.
         */
        internal const val KEY_VIEW_URL = "viewUrl"
        internal const val KEY_KEEP_PARENT = "keepParent"
        internal const val KEY_AD_ID = "adId"
        internal const val KEY_FROM = "from"
        internal const val KEY_SELECTED_TAB_SLUG = "tabSlug"
        internal const val KEY_SELECTED_TAG_SLUG = "tagSlug"
    }

    /**
     * Runs before the properties declared below it are initialized; the collection launched here
     * reads only constructor parameters.
     */
    init {
        VellezoBase.openListener?.open()
        processInstallPackage()
    }

    /**
     * The map step runs only once a subscriber starts the stateIn. By then the argument fields
     * declared later in the class are initialized. The initial value is an empty string.
     */
    val url = savedStateHandle.getStateFlow(KEY_VIEW_URL, "")
        .map { processUrl(it) }
        .catch { error ->
            AOLogger.e("Error fetching list URL: ${error.message}")
            // After an upstream error, no further URL is emitted, and the screen is asked to
            // finish.
            sendEvent(AOWebEvent.Finish)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(STOP_TIME_OUT_MILLISECOND),
            ""
        )

    /**
     * Because replay is 0, a completion emitted while nothing is subscribed is not delivered to
     * later subscribers.
     */
    val postbackCompleted = postbackRepository.getPostbackCompleted()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(STOP_TIME_OUT_MILLISECOND),
            replay = 0
        )

    /**
     * With a buffered channel, sends do not suspend until the buffer is full. receiveAsFlow hands
     * each name to only one collector.
     */
    private val _installPackage = Channel<String>(Channel.BUFFERED)
    val installPackage = _installPackage.receiveAsFlow()

    /**
     * The catch operator logs an error and completes the flow, so no later package names are
     * handled by this collection.
     */
    private fun processInstallPackage() {
        viewModelScope.launch {
            installPackageRepository.installPackage
                .filterNotNull()
                .onEach { packageName ->
                    processInstallPackagePostback(packageName)
                }
                .catch { error -> AOLogger.i("getPackage error: ${error.message}") }
                .collect()
        }
    }

    /**
     * Read once at construction. -1 means "no ad id", and processUrl then skips that parameter.
     */
    private val adId = savedStateHandle.get<Int>(KEY_AD_ID) ?: -1
    private val selectedTabSlug: String? = savedStateHandle[KEY_SELECTED_TAB_SLUG]
    private val selectedTagSlug: String? = savedStateHandle[KEY_SELECTED_TAG_SLUG]
    private val from: String? = savedStateHandle[KEY_FROM]
    private val keepParent = savedStateHandle.get<Boolean>(KEY_KEEP_PARENT) ?: false

    private fun processUrl(viewUrl: String): String {
        val inventory = parameterRepository.inventory
        var relayParams = parameterRepository.relayParams
        var result = viewUrl
        try {
            if (relayParams == null) relayParams = ""
            val uri = Uri.parse(viewUrl).buildUpon()

            if (keepParent) uri.appendQueryParameter(KEY_KEEP_PARENT, "true")
            if (adId != -1) uri.appendQueryParameter(KEY_AD_ID, adId.toString())
            if (from != null) uri.appendQueryParameter(KEY_FROM, from)
            if (selectedTabSlug != null) uri.appendQueryParameter(KEY_SELECTED_TAB_SLUG, selectedTabSlug)
            if (selectedTagSlug != null) uri.appendQueryParameter(KEY_SELECTED_TAG_SLUG, selectedTagSlug)

            if (!inventory.isNullOrBlank()) {
                uri.appendQueryParameter("inventory", inventory)
            }

            uri.appendQueryParameter("relayParams", relayParams)
            val updatedUrl = uri.build()

            // The navigation arguments are cleared from the saved state once applied.
            savedStateHandle.remove<Boolean>(KEY_KEEP_PARENT)
            // Removing the keys does not change the fields above, which were already read. Any
            // later URL emission in this instance still gets the same parameters. Only a view
            // model rebuilt from the saved state loses them.
            savedStateHandle.remove<Int>(KEY_AD_ID)
            savedStateHandle.remove<String>(KEY_FROM)
            savedStateHandle.remove<String>(KEY_SELECTED_TAB_SLUG)
            savedStateHandle.remove<String>(KEY_SELECTED_TAG_SLUG)
            result = updatedUrl.toString()
        } catch (e: Exception) {
            AOLogger.e("Error processing URL: ${e.message}")
        }
        return result
    }

    /**
     * The flush and close listener calls pair with the open listener call in init.
     */
    override fun onCleared() {
        super.onCleared()
        VellezoBase.flush()
        VellezoBase.closeListener?.close()
    }

    /**
     * A return@launch inside runCatching ends the whole coroutine, not just the block. The record
     * is deleted only after a successful postback. When the postback fails, the stored click key
     * is kept.
     */
    fun processInstallPackagePostback(packageName: String) {
        viewModelScope.launch {
            val isInstallPackage = participateRepository.isInstalledPackage(packageName)
            AOLogger.i("isInstallPackage: $isInstallPackage for packageName: $packageName")
            if (!isInstallPackage) {
                AOLogger.i("Package $packageName is not installed, skipping postback.")
                return@launch
            }
            runCatching {
                val clickKey = installPackageRepository.getClickKey(packageName).firstOrNull()
                if (clickKey == null) {
                    AOLogger.i("ClickKey not found for packageName: $packageName, skipping postback.")
                    return@launch
                }

                postbackRepository.postback(clickKey)
                    .onSuccess {
                        // first() waits for the delete flow's first emission before the completion
                        // is logged.
                        installPackageRepository.deleteInstallPackage(packageName).first()
                        AOLogger.i("Postback and delete completed. packageName=$packageName")
                    }.onFailure { error ->
                        AOLogger.e("Postback failed for clickKey=$clickKey, error=${error.message}")
                        error.printStackTrace()
                    }
            }.onFailure { error ->
                AOLogger.e("Error processing install package postback for packageName: $packageName, error: ${error.message}")
            }
        }
    }

    /**
     * Launched in a coroutine so the caller never suspends, even when the channel buffer is full.
     */
    fun sendInstallPackage(packageName: String) {
        viewModelScope.launch {
            AOLogger.i("sendInstallPackage: $packageName")
            _installPackage.send(packageName)
        }
    }
}
