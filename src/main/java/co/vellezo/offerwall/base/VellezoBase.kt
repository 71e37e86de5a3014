/*
 * Process-wide entry point: initialize starts the service locator with the app context,
 * initializes VellezoCore, adds the lifecycle observer and stores the app id. User and parameter
 * properties read and write injected repositories, and listener properties forward to VellezoCore.
 * Changing the uid clears gender, birth year and cached ads. Changing gender or birth year resets
 * the stored reward totals. Coroutine work runs in one main-thread scope.
 */
package co.vellezo.offerwall.base

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import co.vellezo.offerwall.AOLifecycleObserver
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.di.startAOServiceLocator
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.core.VellezoCore
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.BannerRepository
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.listener.VellezoCloseListener
import co.vellezo.offerwall.listener.VellezoErrorListener
import co.vellezo.offerwall.listener.VellezoLoginListener
import co.vellezo.offerwall.listener.VellezoOpenListener
import co.vellezo.offerwall.listener.VellezoParticipateFailureListener
import co.vellezo.offerwall.listener.VellezoParticipateSuccessListener
import co.vellezo.offerwall.model.VellezoServer
import co.vellezo.offerwall.model.enums.AOGender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import unnamed.LazyInitializers

object VellezoBase {
    /**
     * Each repository is looked up through the service locator on first access, not when this
     * object loads.
     */
    private val parameterRepository: ParameterRepository by AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")
    private val adsRepository: AdsRepository by AOServiceLocatorContext.serviceLocator.inject(AdsRepository::class, "")
    private val bannerRepository: BannerRepository by AOServiceLocatorContext.serviceLocator.inject(BannerRepository::class, "")
    private val userRepository: UserRepository by AOServiceLocatorContext.serviceLocator.inject(UserRepository::class, "")
    private val eventTrackingRepository: EventTrackingRepository by AOServiceLocatorContext.serviceLocator.inject(EventTrackingRepository::class, "")

    /**
     * SupervisorJob keeps one failed child, such as a flush, from cancelling the scope or its
     * other children.
     */
    internal val job = SupervisorJob()
    internal val vellezoGlobalScope = CoroutineScope(Dispatchers.Main.immediate + job)

    /**
     * Volatile so isInitialized, read without a lock, sees the value written inside the
     * synchronized initialize.
     */
    @Volatile
    private var initialized: Boolean = false

    var errorListener: VellezoErrorListener?
        get() = VellezoCore.errorListener
        set(value) {
            VellezoCore.errorListener = value
        }

    val isInitialized: Boolean get() = initialized

    val lifeCycleObserver: AOLifecycleObserver by lazy(LazyInitializers.lifecycleObserver)

    val processLifecycle: Lifecycle by lazy(LazyInitializers.processLifecycle)

    fun onAppBackground() {
        clearCache()
        flush()
    }

    private fun applyUidAndClearUserData(uid: String?) {
        // Blank input becomes null, so "" and "  " both mean no user.
        val newValue = uid?.takeIf { it.isNotBlank() }
        // An unchanged uid returns here, so reassigning the same user keeps gender, birth year and
        // the cache.
        if (userRepository.uid == newValue) return
        // Goes through the gender and birthYear setters, so each one that actually changes also
        // resets the reward totals; the uid is stored last.
        gender = AOGender.UNKNOWN
        birthYear = 1800
        clearCache()
        userRepository.uid = newValue
    }

    private fun resetTotalReward() {
        parameterRepository.toolTipExpiredAt = 0
        parameterRepository.totalValidRewards = -1
    }

    var uid: String?
        get() = userRepository.uid
        set(value) {
            applyUidAndClearUserData(value)
        }

    var gender: AOGender
        get() = userRepository.gender
        set(value) {
            // An equal value returns early, so the reward totals are reset only on a real change.
            if (userRepository.gender == value) return
            resetTotalReward()
            userRepository.gender = value
        }

    var birthYear: Int
        get() = userRepository.birthYear
        set(value) {
            if (userRepository.birthYear == value) return
            resetTotalReward()
            userRepository.birthYear = value
        }

    var isTester: Boolean
        get() = parameterRepository.isTester
        set(value) {
            parameterRepository.isTester = value
        }

    var inventory: String?
        get() = parameterRepository.inventory
        set(value) {
            parameterRepository.inventory = value
        }

    var relayParams: String?
        get() = parameterRepository.relayParams
        set(value) {
            parameterRepository.relayParams = value
        }

    private var debugEnabled: Boolean = false
    var enablePopupBannerExtension: Boolean = true

    /**
     * One switch turns the info, trace, warn and error logs on or off together; false silences
     * error logs as well.
     */
    var debugEnable: Boolean
        get() = debugEnabled
        set(value) {
            debugEnabled = value
            AOLogger.useInfoLog = debugEnabled
            AOLogger.useTraceLog = debugEnabled
            AOLogger.useWarnLog = debugEnabled
            AOLogger.useErrorLog = debugEnabled
        }

    var enableLoggingTerms = false

    var server: VellezoServer
        get() = VellezoCore.server
        set(value) {
            VellezoCore.setServer(value)
        }

    var participateSuccessListener: VellezoParticipateSuccessListener?
        get() = VellezoCore.participateSuccessListener
        set(value) {
            VellezoCore.participateSuccessListener = value
        }

    var participateFailureListener: VellezoParticipateFailureListener?
        get() = VellezoCore.participateFailureListener
        set(value) {
            VellezoCore.participateFailureListener = value
        }

    /**
     * Unlike the participate listeners, these three are held only in this object.
     */
    var openListener: VellezoOpenListener? = null
    var loginListener: VellezoLoginListener? = null
    var closeListener: VellezoCloseListener? = null

    suspend fun availableRewards(): Int = adsRepository.getTotalValidRewards()
    /**
     * The total is read inside the launched coroutine, so onResult is called later, never before
     * this returns.
     */
    fun availableRewards(onResult: (Int) -> Unit) {
        // The callback runs on the main thread through vellezoGlobalScope.
        vellezoGlobalScope.launch {
            onResult(adsRepository.getTotalValidRewards())
        }
    }

    /**
     * clear also empties banners and VellezoCore state, while clearCache below empties only the
     * ads cache.
     */
    fun clear() {
        bannerRepository.clear()
        adsRepository.clear()
        VellezoCore.clear()
    }

    fun clearCache() {
        adsRepository.clear()
    }

    fun clearPlacementDisplayGroup() {
        adsRepository.clearPlacementDisplayGroup()
    }

    private fun initializeLifecycleObserver() {
        // Launched on the main dispatcher because androidx Lifecycle requires addObserver on the
        // main thread.
        vellezoGlobalScope.launch {
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifeCycleObserver)
        }
    }

    internal fun flush() {
        // The empty catch absorbs errors from the flush flow so they do not reach
        // vellezoGlobalScope.
        eventTrackingRepository
            .flush()
            .catch { }
            .launchIn(vellezoGlobalScope)
    }

    /**
     * Synchronized so two concurrent calls cannot both pass the isInitialized check.
     */
    @Synchronized
    fun initialize(context: Context, appId: String) {
        // A later call is ignored even if it passes a different context or appId.
        if (isInitialized) {
            AOLogger.w("Vellezo SDK is already initialized. Initialization skipped.")
            return
        }
        // The service locator must be started before VellezoCore or any injected repository is
        // touched; parameterRepository resolves lazily only at line 339.
        startAOServiceLocator {
            // The given context becomes the single Context that repositories and VellezoCore
            // receive by injection.
            single<Context> { context }
        }
        VellezoCore.initialize(context)
        initializeLifecycleObserver()
        parameterRepository.appId = appId
        // Set only after every step finishes: isInitialized stays false during setup, and if a
        // step throws, a later call runs all steps again.
        initialized = true
    }
}
