/*
 * The main screen hosts the tab fragment and coordinates startup prompts, deep links, runtime
 * permissions, in-app purchases and interstitial ads. onCreate places or reuses the tabs fragment
 * and works out which tab to open from intent extras and the launch URI, storing the choice as the
 * view model's pending tab. It then starts coroutines and ADx initialisation. runStartupChecks
 * runs the chain of one-time and daily prompts, and is called from onCreate when the splash extra
 * is set or from result code 9000. Billing callbacks dismiss the matching purchase dialogs and log
 * analytics and revenue. Listeners are registered with application handlers on every resume, and
 * the location and answer listeners are removed in onDestroy.
 */
package com.quaranex.meeff.activity

import android.Manifest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import androidx.activity.viewModels
import androidx.fragment.app.commit

import com.talralin.ads.InterstitialAd
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.appsflyer.AppsFlyerLib
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomIntroActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseData
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.ADxUtil
import com.quaranex.meeff.util.DateUtil
import com.quaranex.meeff.util.DeepLinkManager
import com.quaranex.meeff.util.DeviceInfo
import com.quaranex.meeff.util.IabVerifyReceiptHandler
import com.quaranex.meeff.util.LocationHandler

import java.util.UUID

import org.json.JSONObject

import unnamed.ActionCallback5
import unnamed.ActivityMainBinding
import unnamed.ActivityRef
import unnamed.AdDisplayTask
import unnamed.AdLogger
import unnamed.AlertDialogBuilder
import com.talralin.ads.nativeads.AdxCloseNativeAdDialog
import unnamed.BonusDialog
import unnamed.BoostResultDialog
import unnamed.BoostPeakTimePromptLambda
import unnamed.Dialog2
import unnamed.BuyInappAdblockDialog
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import unnamed.CoroutineScopeBuilder
import unnamed.DashboardTabFragment
import unnamed.ExploreFragment
import unnamed.MyInfoFragment
import unnamed.DialogActionListener
import unnamed.DialogBinding2
import unnamed.DialogDismissListener
import unnamed.DialogHelper
import unnamed.ErrorReporter
import unnamed.FirebaseApp
import unnamed.FakeLocationTask
import unnamed.HourPassBuyListener
import unnamed.HourPassDialog
import unnamed.IabProductIds
import unnamed.JsonParams
import unnamed.MainBindingInitializer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.LifecycleScopeProvider
import unnamed.ListDialog
import unnamed.LocationDialogBinding
import unnamed.HourPassDismissHandler
import unnamed.MainActivityLambda
import unnamed.MainDialogDismissListener
import unnamed.MainExitBackCallback
import unnamed.MainTabsFragment
import unnamed.InterstitialRevenueListener
import unnamed.NotificationPermissionClickListener
import unnamed.DeepLinkObserver
import unnamed.AdxInitCompleteHandler
import unnamed.PasswordUpdateCheckCallback
import unnamed.PendingTabTask
import androidx.core.content.PermissionChecker
import unnamed.PermissionRequester
import androidx.lifecycle.ProcessLifecycleOwner
import unnamed.PromotionActionListener
import unnamed.ProfileCheckCoroutine
import unnamed.PassPromptDialog
import unnamed.TermsCheckCallback
import unnamed.BuyInappBoostDialog
import unnamed.BoostPurchaseListener
import unnamed.RestClient
import unnamed.SettingsViewModel
import unnamed.SheetDialogFragment
import unnamed.StartupLambda
import unnamed.SupervisorJobs
import unnamed.TodayFragment
import unnamed.TermsStatePrefs
import unnamed.UserRepository
import unnamed.ViewModelCountTask
import unnamed.ViewModelItemTask
import unnamed.ViewModelScopeProvider
import unnamed.ViewModelUpdateTask
import unnamed.VoiceBloomFragment

/**
 * Besides the activity role, this class receives fake-location reports, process-wide lifecycle
 * events through onStateChanged, and receipt verification results through
 * onPurchasesVerifyReceipt.
 */
class MainActivity :
    BaseActivity(),
    LocationHandler.OnFakeLocationDetectedListener,
    LifecycleEventObserver,
    IabVerifyReceiptHandler.IabVerifyReceiptListener {
    /**
     * The binding is built lazily by MainBindingInitializer, so it is first created when onCreate
     * passes binding.root to setContentView.
     */
    val bindingLazy = lazy(MainBindingInitializer(this))
    /**
     * Each read casts the lazy value again; the lazy delegate makes sure the binding is built only
     * once.
     */
    val binding: ActivityMainBinding
        get() = bindingLazy.value as ActivityMainBinding
    /**
     * The view model comes from viewModels(), so it is scoped to this activity and survives
     * configuration changes. Its savedState holds the pending_tab_index and pending_sub_tab_index
     * keys used below.
     */
    val viewModel: SettingsViewModel by viewModels()

    var analyticsLogger: AdxCloseNativeAdDialog? = null
    var userRepository: UserRepository? = null
    /**
     * When a receipt is verified, the matching purchase dialog is dismissed through these fields
     * and the field is set to null, so the next request builds a fresh dialog.
     */
    @JvmField var adBlockDialog: BuyInappAdblockDialog? = null
    @JvmField var diamondDialog: BuyInappBoostDialog? = null
    @JvmField var boostResultDialog: BoostResultDialog? = null
    var isAdBlockTimerValid: Boolean = false
    var isLikeTimerValid: Boolean = false
    /**
     * Holds an analytics event name that is logged once, after a like product's receipt is
     * verified, and then cleared.
     */
    var pendingLikeAnalyticsEvent: String? = null
    /**
     * Holds the tabs fragment placed in onCreate; onAnswerException reads its currentTabIndex to
     * tell whether the first tab is showing.
     */
    var dataRepository: MainTabsFragment? = null
    /**
     * Each interstitial held here is destroyed and set to null in onDestroy.
     */
    var mAdxLocationListAd: InterstitialAd? = null
    var mAdxAgeMatchListAd: InterstitialAd? = null
    var mAdxDefaultInterstitialDialogAd: InterstitialAd? = null
    var mAdxGeneralAd1: InterstitialAd? = null
    var mAdxGeneralAd2: InterstitialAd? = null
    var mAdxGeneralAd3: InterstitialAd? = null
    var mAdxGeneralAd4: InterstitialAd? = null
    var mAdxGeneralAd5: InterstitialAd? = null

    /** The default interstitial was asked to show before it loaded: InterstitialAdHandler shows it once it does. */
    @JvmField
    var showDefaultInterstitialOnLoad = false
    /**
     * Created in onCreate before ADx initialisation is requested.
     */
    var interstitialRevenueListener: InterstitialRevenueListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set when BaseActivity's onCreate
        // runs.
        canGoBack = false
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registered with the activity as lifecycle owner, so the dispatcher drops this callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, MainExitBackCallback(this))
        // After recreation the fragment manager has already restored the tabs fragment, and
        // reusing it avoids placing a second one on top.
        val existingFragment = supportFragmentManager.findFragmentById(R.id.content_fragment)
        val targetFragment =
            (existingFragment as? MainTabsFragment)
                ?: MainTabsFragment().also { tabsFragment ->
                    supportFragmentManager.commit {
                        // Remove leftover tab fragments before placing the tabs fragment
                        supportFragmentManager.fragments
                            .filter { fragment ->
                                fragment is ExploreFragment ||
                                    fragment is DashboardTabFragment ||
                                    fragment is MyInfoFragment ||
                                    fragment is TodayFragment ||
                                    fragment is VoiceBloomFragment
                            }
                            .forEach { fragment -> remove(fragment) }
                        // Runs in the same transaction as the removals above, so the container
                        // never shows a stale tab fragment next to the new tabs fragment.
                        replace(R.id.content_fragment, tabsFragment, null)
                    }
                }
        // Either the restored fragment or the new one is kept here; later code reads its current
        // tab index.
        dataRepository = targetFragment

        CoroutineLauncher.launch(
            LifecycleScopeProvider.lifecycleScope(this),
            null,
            null,
            MainActivityLambda(this, 8),
            3,
        )
        // This launch uses a new scope made from the IO dispatcher and a fresh supervisor job, not
        // the lifecycle scope that the other launches here use.
        CoroutineLauncher.launch(
            CoroutineScopeBuilder.create(CoroutineDispatchers.IO.plus(SupervisorJobs.create())),
            null,
            null,
            StartupLambda(this, 1),
            3,
        )
        // The block is labelled so that a branch that starts another activity can leave with
        // return@handleLaunchUri and skip the pending-tab check at the end.
        run handleLaunchUri@{
            try {
                // intent.data takes priority, and the launchUri extra is used only when the intent
                // carries no data URI.
                val launchUriFromIntent: Uri? = intent.data ?: intent.getParcelableExtra("launchUri")

                // Missing extras default to -1, so an intent without tab extras stores (-1, -1) as
                // the pending tab.
                viewModel.savePendingTab(
                    intent.getIntExtra("firstTabIndex", -1),
                    intent.getIntExtra("secondTabIndex", -1),
                )
                // A true isBoostStart extra shows the bonus dialog right away, before any launch
                // URI is handled.
                if (intent.getBooleanExtra("isBoostStart", false)) {
                    BonusDialog(this).show()
                }

                // Parse launchUri using intent.data or the launchUri extra.
                if (launchUriFromIntent != null) {
                    val host = launchUriFromIntent.host
                    // A null or empty host skips the routing entirely and goes straight to the
                    // pending-tab check.
                    if (!TextUtils.isEmpty(host)) {
                        // Remove the url_host extra if it exists.
                        intent.removeExtra("url_host")

                        when (host) {
                            "main" -> {
                                // Missing or non-numeric parameters fall back to -1. For example,
                                // a URI with host main and query index=2&subIndex=x saves (2, -1).
                                val index = launchUriFromIntent.getQueryParameter("index")?.toIntOrNull() ?: -1
                                val subIndex = launchUriFromIntent.getQueryParameter("subIndex")?.toIntOrNull() ?: -1

                                // 탭 인덱스 명시적 설정
                                viewModel.savePendingTab(index, subIndex)
                            }
                            "voice_bloom_main" -> {
                                // CLEAR_TOP with SINGLE_TOP reuses an instance that is already in
                                // the task instead of stacking a new one.
                                val voiceBloomIntent = Intent(this, VoiceBloomIntroActivity::class.java)
                                voiceBloomIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                startActivity(voiceBloomIntent)
                                // Leaving here means no pending-tab task is launched for this
                                // intent.
                                return@handleLaunchUri
                            }
                            "popular" -> {
                                val popularIntent = Intent(this, UserPopularActivity::class.java)
                                popularIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                startActivity(popularIntent)
                                return@handleLaunchUri
                            }
                        }
                    }
                }
                // A missing value reads as 0. When the saved tab is 2 (for example from a main URI
                // with index=2), a lifecycle-scoped task is started. The saved-state restore
                // further down overwrites the pending tab afterwards, but only after this check
                // has run.
                val pendingTab = (viewModel.savedState.get("pending_tab_index") as Int?) ?: 0
                if (pendingTab == 2) {
                    CoroutineLauncher.launch(
                        LifecycleScopeProvider.lifecycleScope(this),
                        null,
                        null,
                        PendingTabTask(this, null),
                        3,
                    )
                }
            } catch (e: Exception) {
                // Any failure while parsing the intent is only printed, and the rest of onCreate
                // still runs.
                e.printStackTrace()
            }
        }

        // The listener is created before ADx initialisation is requested just below.
        interstitialRevenueListener = InterstitialRevenueListener(this)
        // Initialize ADx
        ADxUtil.requestADxInit(this, AdxInitCompleteHandler(this))
        val deepLinkEvent = DeepLinkManager.getDeepLinkEvent()
        val deepLinkHandler = DeepLinkObserver(this)
        // The observer is bound to this activity's lifecycle rather than observing forever.
        deepLinkEvent.observe(this, deepLinkHandler)

        // Restore tab state after process death
        savedInstanceState?.let { bundle ->
            viewModel.savePendingTab(
                bundle.getInt("pending_tab_index", -1),
                bundle.getInt("pending_sub_tab_index", -1),
            )
        }

        // Refreshes the push token and, for a signed-in user whose face verification entry is
        // hidden, logs verification_entry_denied.
        GlobalApplication.instance?.apply {
            authHandler.updatePushToken()
            dataHandler.getMe()?.let {
                if (!it.isFaceVerifyVisible) {
                    logAnalyticsEvent(Bundle(), "verification_entry_denied")
                }
            }
        }

        // Startup checks run here only when the activity was opened with the SplashActivity extra
        // set to true; otherwise they run through request code 9000 in onActivityResult.
        if (intent.getBooleanExtra("SplashActivity", false)) {
            runStartupChecks()
        }

        CoroutineLauncher.launch(
            LifecycleScopeProvider.lifecycleScope(this),
            null,
            null,
            MainActivityLambda(this, 10),
            3,
        )
        // Observes the whole process's lifecycle, not only this activity's. onStateChanged then
        // receives app-level foreground events until onDestroy removes the observer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 9999 is handled in the else branch, where a RESULT_OK closes the hour pass
        // dialog. All other codes are routed below, and unknown codes are ignored.
        if (requestCode != 9999) {
            when (requestCode) {
                // Reruns the whole startup chain, including the tutorial check.
                9000 -> runStartupChecks()
                9001 -> {
                    // Korean-language devices get the _ko in-app message event and return early;
                    // every other language triggers the generic event.
                    if (DeviceInfo.language() == "ko") {
                        val endpoint = FirebaseApp.getInstance().get(FirebaseInAppMessaging::class.java) as FirebaseInAppMessaging
                        endpoint.triggerEvent("app_main_notice_popup_ko")
                        return
                    }
                    val endpoint = FirebaseApp.getInstance().get(FirebaseInAppMessaging::class.java) as FirebaseInAppMessaging
                    endpoint.triggerEvent("app_main_notice_popup")
                }
                9002 -> showAdUnlessBlocked("YOUR_ADX_AD_UNIT_ID_1")
                9003 -> {
                    // The tab switch and the bidding screen only happen on RESULT_OK; cancellation
                    // leaves the current tab unchanged.
                    if (resultCode == RESULT_OK) {
                        viewModel.selectTab(3)
                        startActivity(Intent(this, TodayBiddingActivity::class.java))
                    }
                }
            }
        } else if (resultCode == RESULT_OK) {
            // The dialog is dismissed and its reference dropped, so showHourPassPurchaseDialog
            // builds a new one next time.
            purchaseDialog?.dismiss()
            purchaseDialog = null
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means the request was interrupted, so neither toast nor follow-up
        // runs.
        if (grantResults.isEmpty()) {
            return
        }
        when (requestCode) {
            // Location permission request
            10001 -> {
                // A denied location permission shows the two messages joined by a space, opens the
                // app settings and closes this screen. A grant resets the explore query instead.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        this,
                        getString(R.string.ids_renewal_01017) + " " + getString(R.string.ids_renewal_00978),
                        Toast.LENGTH_SHORT,
                    ).show()
                    openAppSettings()
                    finish()
                } else {
                    GlobalApplication.instance.exploreHandler.resetQueryExplore()
                }
            }

            // Notification permission request
            10002 -> {
                // A denied notification permission only produces a toast; nothing else changes.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        this,
                        R.string.ids_target_sdk_33_00001,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        GlobalApplication.instance?.apply {
            // The three registrations repeat on every resume; onDestroy removes the location and
            // answer listeners.
            iabVerifyReceiptHandler?.registerListener(this@MainActivity)
            locationHandler.registerFakeLocationDetectedListener(this@MainActivity)
            answerQueueHandler.registerAnswerExceptionListener(this@MainActivity)
        }

        val resumedViewModel = viewModel
        SettingsViewModel.exploreIfAllowed()
        // Show the today badge unless it was already checked today
        val lastTodayBadgeCheck = resumedViewModel.prefs.getLong("check_today_badge", 0L)
        val showTodayBadge =
            lastTodayBadgeCheck == 0L || !DateUtil.isSameDay(System.currentTimeMillis(), lastTodayBadgeCheck)
        val uiState = resumedViewModel.badgeState
        // This compare-and-set loop retries until the copy replaces exactly the value it read.
        // That way a concurrent update to badgeState is not lost, and only showTodayBadge changes.
        do {
            val current = uiState.value
        } while (!uiState.compareAndSet(current, current.copy(showTodayBadge = showTodayBadge)))
        CoroutineLauncher.launch(
            ViewModelScopeProvider.viewModelScope(resumedViewModel),
            null,
            null,
            ViewModelItemTask(resumedViewModel, null, 0),
            3,
        )
        viewModel.updateBadgeCount()

        // The location permission is checked on every resume. If a rationale is due, a dialog is
        // shown; otherwise the permission is requested with code 10001, which
        // onRequestPermissionsResult handles.
        if (PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            if (PermissionRequester.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            ) {
                try {
                    val dialogView = LocationDialogBinding.inflate(layoutInflater)
                    val builder = AlertDialogBuilder(this)
                    builder.setView(dialogView.root)
                    val dialog = Dialog2(builder)
                    with(dialogView) {
                        tvMessage.setText(R.string.ids_renewal_01017)
                        btnConfirm.setOnClickListener(DialogActionListener(dialog, this@MainActivity, 0))
                    }
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.show()
                } catch (e: IllegalStateException) {
                    // An IllegalStateException while building or showing the dialog is logged
                    // under the activity's tag instead of crashing the resume.
                    AdLogger.logError(e, logTag)
                }
            } else {
                PermissionRequester.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    10001,
                )
            }
        }
        GlobalApplication.instance.apply {
            // debugEnabled works as a one-shot flag: it is cleared before the ad is shown, so
            // later resumes do not show it again.
            if (debugEnabled) {
                debugEnabled = false
                showAdUnlessBlocked("YOUR_ADX_AD_UNIT_ID_2")
            }
        }
        val countViewModel = viewModel
        CoroutineLauncher.launch(
            ViewModelScopeProvider.viewModelScope(countViewModel),
            null,
            null,
            ViewModelCountTask(countViewModel, null, 2),
            3,
        )
    }

    override fun onDestroy() {
        GlobalApplication.instance?.run {
            locationHandler?.unregisterFakeLocationDetectedListener(this@MainActivity)
            answerQueueHandler.unregisterAnswerExceptionListener(this@MainActivity)
        }
        // Each interstitial is destroyed and its reference dropped, so no ad object outlives the
        // activity.
        mAdxLocationListAd?.destroy()
        mAdxLocationListAd = null
        mAdxAgeMatchListAd?.destroy()
        mAdxAgeMatchListAd = null
        mAdxDefaultInterstitialDialogAd?.destroy()
        mAdxDefaultInterstitialDialogAd = null
        mAdxGeneralAd1?.destroy()
        mAdxGeneralAd1 = null
        mAdxGeneralAd2?.destroy()
        mAdxGeneralAd2 = null
        mAdxGeneralAd3?.destroy()
        mAdxGeneralAd3 = null
        mAdxGeneralAd4?.destroy()
        mAdxGeneralAd4 = null
        mAdxGeneralAd5?.destroy()
        mAdxGeneralAd5 = null
        // Matches the addObserver call at the end of onCreate.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Missing values are written as 0. After process death, onCreate therefore restores 0
        // rather than its -1 default.
        outState.putInt("pending_tab_index", (viewModel.savedState.get("pending_tab_index") as Int?) ?: 0)
        outState.putInt("pending_sub_tab_index", (viewModel.savedState.get("pending_sub_tab_index") as Int?) ?: 0)
        super.onSaveInstanceState(outState)
    }

    /**
     * While the first tab is shown, "matched" and "convertedToLike" answers are handled here
     * instead of by the default handling.
     */
    override fun onAnswerException(
        availability: String,
        recipient: User,
        answer: JSONObject,
    ) {
        // Any throwable from the checks is swallowed, and control then reaches the super call.
        try {
            if (availability == "matched" || availability == "convertedToLike") {
                // A missing tabs fragment counts as index 0, so it is treated as if the first tab
                // were showing.
                val exploreTabVisible = (dataRepository?.currentTabIndex ?: 0) == 0
                if (exploreTabVisible) {
                    // On the first tab, matched answers return silently and convertedToLike
                    // answers show a toast first. Any other availability, or any other tab, goes
                    // to the base handling.
                    if (availability == "convertedToLike") {
                        Toast.makeText(
                            this,
                            R.string.ids_renewal_01922,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                    return
                }
            }
        } catch (ignore: Throwable) {
            // Failures fall through to the default handling.
        }
        super.onAnswerException(availability, recipient, answer)
    }

    fun runStartupChecks() {
        // Show the tutorial the first time.
        if (!getPrefs().getBoolean("did_show_tutorial_v5", false)) {
            getPrefs().edit().putBoolean("did_show_tutorial_v5", true).commit()

            val dialog: Dialog = SheetDialogFragment(this, R.style.TutorialDialogStyle, 0)
            dialog.setCancelable(false)
            dialog.setOnDismissListener(MainDialogDismissListener(this, 2))
            dialog.show()
            return
        }
        // Password update check, startup tasks and terms check for the current account.
        val me: BaseData? = GlobalApplication.instance.dataHandler.getMe()
        // Without a current user, the password, first-visitor, profile, VIP and terms checks are
        // all skipped; the notification and promotion steps below still run.
        if (me != null) {
            RestClient.sendGet(
                "/user/checkPasswordUpdate/v1",
                HashMap<String, String>(),
                PasswordUpdateCheckCallback(this),
                true,
            )

            GlobalApplication.instance.dataHandler.getMe()?.let { user ->
                GlobalApplication.instance.apply {
                    // hasFirstVisitor is a one-shot flag, cleared before its task is launched so
                    // the task runs only once.
                    if (authHandler.hasFirstVisitor) {
                        authHandler.hasFirstVisitor = false
                        CoroutineLauncher.launch(
                            LifecycleScopeProvider.lifecycleScope(this@MainActivity),
                            null,
                            null,
                            StartupLambda(this@MainActivity, 0),
                            3,
                        )
                    }
                }
                CoroutineLauncher.launch(
                    LifecycleScopeProvider.lifecycleScope(this@MainActivity),
                    null,
                    null,
                    ProfileCheckCoroutine(this@MainActivity, null) as suspend CoroutineScope.() -> Unit,
                    3,
                )

                // The old-subscription suggestion targets VIP subscribers without an hour pass and
                // is shown at most once per install, because the flag is committed before the
                // dialog opens.
                if (user.isVipSubscriptionUser &&
                    !user.isHourPassUser &&
                    !getPrefs().getBoolean("SuggestionSubsOldSubsDialog", false)
                ) {
                    getPrefs().edit().putBoolean("SuggestionSubsOldSubsDialog", true).commit()
                    ListDialog(this@MainActivity, ActivityRef(this@MainActivity, 15)).show()
                }
            }

            val id = me.id
            var uuid: String?
            if (id == null) {
                // Without a user id, a temporary UUID kept in the "common" store is used.
                with(TermsStatePrefs.loadTermsState(this, "common")) {
                    // The temporary UUID is reused across runs. When it is missing or empty, a
                    // random UUID without hyphens (32 hex characters instead of 36) is generated
                    // and saved back to the common store.
                    uuid =
                        if (values.containsKey("TEMP_UUID")) {
                            values["TEMP_UUID"]!!.asString
                        } else {
                            null
                        }
                    if (TextUtils.isEmpty(uuid)) {
                        uuid = UUID.randomUUID().toString().replace("-", "")
                        addProperty("TEMP_UUID", uuid)
                        TermsStatePrefs.saveTermsState(this@MainActivity, "common", this)
                    }
                }
            } else {
                uuid = id
            }

            // The terms check is sent as anonymous with the temporary UUID, or as auth with the
            // user id.
            val checkTo = if (id == null) "anonymous" else "auth"
            RestClient.getTosInfo(uuid, TermsCheckCallback(this, checkTo, uuid))
        }

        // The notification permission only exists at runtime from Android 13 (TIRAMISU), so older
        // versions skip this dialog. The rationale flag is read before the dialog opens and passed
        // to the confirm listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            PermissionChecker.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            try {
                val showRationale =
                    PermissionRequester.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)
                with(DialogBinding2.inflate(layoutInflater)) {
                    val btnNext = confirmButton
                    val btnClose = cancelButton
                    val builder = AlertDialogBuilder(this@MainActivity)
                    builder.setView(root)
                    val deleteDialog = Dialog2(builder)
                    messageText.setText(R.string.ids_target_sdk_33_00001)
                    btnClose.setText(R.string.ids_blind_match_00077)
                    btnClose.setOnClickListener(DialogDismissListener(deleteDialog, 26))

                    btnNext.setText(R.string.ids_blind_match_00078)
                    btnNext.setOnClickListener(
                        NotificationPermissionClickListener(deleteDialog, showRationale, this@MainActivity, 2),
                    )

                    deleteDialog.window?.setBackgroundDrawable(
                        ColorDrawable(
                            Color.TRANSPARENT,
                        ),
                    )
                    // The dialog cannot be cancelled, so only one of its two buttons closes it.
                    deleteDialog.setCancelable(false)
                    deleteDialog.show()
                }
            } catch (e: IllegalStateException) {
                AdLogger.logError(e, logTag)
            }
        }

        // Hour pass promotion for users who can still buy a pass subscription, at most once a day
        val promotionViewModel = viewModel
        // Any exception inside the eligibility check is printed and counts as not eligible.
        val user = GlobalApplication.getCurrentUser()
        val promotionItemCount: Int? =
            if (user == null) {
                null
            } else {
                runCatching {
                    if (!user.hasActiveSubscription() && user.canPurchasePassSubscription()) {
                        val currentTimeMillis = System.currentTimeMillis()
                        // The date stamp is written only when the remote item count is positive.
                        // For example, a remote config value of 0 leaves the stamp untouched, so
                        // the check runs again on the next startup that same day.
                        if (!DateUtil.isSameDay(
                                promotionViewModel.prefs.getLong("checkHourPassPromotion", 0L),
                                currentTimeMillis,
                            )
                        ) {
                            val itemCount =
                                GlobalApplication.instance.remoteConfig.getLong("promotion_new_user_item").toInt()
                            if (itemCount > 0) {
                                promotionViewModel.prefs.edit()
                                    .putLong("checkHourPassPromotion", currentTimeMillis).commit()
                                itemCount
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }.onFailure { it.printStackTrace() }.getOrNull()
            }
        if (promotionItemCount != null) {
            runCatching {
                // Failures while showing the promotion dialog are printed and do not stop the
                // checks that follow.
                val promotionDialog = PassPromptDialog(this, promotionItemCount)
                promotionDialog.callback = PromotionActionListener(this)
                promotionDialog.show()
            }.onFailure { it.printStackTrace() }
        }

        // Custom location discount promotion is offered at most three times
        val locationViewModel = viewModel
        // The server promotion check is only sent while the stored show count is below three.
        if (locationViewModel.prefs.getInt("DiscountCustomLocationDialog.promotion.showCount", 0) < 3) {
            val callback = ActionCallback5(locationViewModel, 1)
            val params = JsonParams()
            params.addProperty("itemId", "custom_location_1h_quota")
            RestClient.post("/shop/promotion/check/v1", params, callback, true)
        }
        CoroutineLauncher.launch(
            LifecycleScopeProvider.lifecycleScope(this),
            null,
            null,
            BoostPeakTimePromptLambda(this, null, 0) as suspend CoroutineScope.() -> Unit,
            3,
        )
        val refreshViewModel = viewModel
        // Any earlier update job is cancelled before a new one is stored, so repeated startup
        // checks keep at most one such job.
        refreshViewModel.pendingJob?.cancel(null)
        refreshViewModel.pendingJob =
            CoroutineLauncher.launch(
                ViewModelScopeProvider.viewModelScope(refreshViewModel),
                null,
                null,
                ViewModelUpdateTask(refreshViewModel, null, 0),
                3,
            )
    }

    /**
     * Called after a purchase update from the billing client. Purchases of non-subscription
     * products are handled and their revenue is reported.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        // Only an OK response with a non-null list is handled. Each purchase has its own try, so
        // one failing purchase does not stop the others.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                try {
                    // Only the first product id of each purchase is inspected. Subscription
                    // purchases are skipped entirely, with no handling and no revenue event.
                    if (IabProductIds.isSubscriptionProduct(
                            purchase.products[0],
                        )
                    ) {
                        continue
                    }
                    handlePurchase(
                        purchase,
                        true,
                        false,
                    )
                    // Send purchase amount to AppsFlyer
                    val product: ProductDetails? =
                        GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(
                            purchase.products[0],
                        )
                    product?.let {
                        // Prices are in micros, so for example priceAmountMicros 4990000 becomes
                        // 4.99. A product without one-time offer details throws here and is caught
                        // below, after handlePurchase has already run.
                        val revenue = (it.oneTimePurchaseOfferDetails!!.priceAmountMicros / 1000000.0)
                        val currency = it.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                        val eventValues: MutableMap<String, Any> = HashMap<String, Any>()
                        // The order id is added only when the purchase has one; currency and
                        // revenue are always sent.
                        purchase.orderId?.let { orderId ->
                            eventValues["af_content_id"] = orderId
                        }
                        eventValues["af_currency"] = currency
                        eventValues["af_revenue"] = revenue
                        AppsFlyerLib
                            .getInstance()
                            .logEvent(applicationContext, "af_purchase", eventValues)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Called after the receipt of a purchase has been verified.
     */
    override fun onPurchasesVerifyReceipt(
        purchase: Purchase,
        isSuccess: Boolean,
    ) {
        // Unverified receipts change no dialog and log nothing.
        if (!isSuccess) {
            return
        }
        try {
            // Routing uses the first product id. An id outside all four sets falls through without
            // any effect.
            when (purchase.products[0]) {
                in IabProductIds.ADBLOCK_PRODUCT_IDS -> {
                    adBlockDialog?.dismiss()
                    adBlockDialog = null
                    logAnalyticsEvent(Bundle(), "swipie_adblock_buy")
                }
                in IabProductIds.EXPLORE_BLOCK_PRODUCT_IDS, in IabProductIds.EXPLORE_BLOCK_PACK_PRODUCT_IDS -> {
                    diamondDialog?.dismiss()
                    diamondDialog = null
                    // The pending action name is logged once and then cleared, so a later
                    // verification cannot log it again.
                    pendingPurchaseAction?.let { key ->
                        pendingPurchaseAction = null
                        logAnalyticsEvent(Bundle(), key)
                    }

                    // After an explore-block purchase, the renewal prompt may follow, depending on
                    // the user's items.
                    showRenewalDialog()
                }
                in IabProductIds.LIKE_PRODUCT_IDS -> {
                    pendingLikeAnalyticsEvent?.let { key ->
                        pendingLikeAnalyticsEvent = null
                        logAnalyticsEvent(Bundle(), key)
                    }
                }
                in IabProductIds.RUBY_PRODUCT_IDS -> {
                    logAnalyticsEvent(Bundle(), "ruby_purchase")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set while an hour pass dialog is open; a RESULT_OK for request code 9999 dismisses and
     * clears it.
     */
    @JvmField var purchaseDialog: HourPassDialog? = null

    fun showHourPassPurchaseDialog(
        code: String?,
        isHalf: Boolean,
    ) {
        // isHalf selects the 1-hour pass product, otherwise the 24-hour pass. If its product
        // details have not loaded, no dialog appears.
        val key = if (isHalf) "com.quaranex.meeff.kr.1hpass" else "com.quaranex.meeff.kr.24hpass"
        val product = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(key)
        if (product != null) {
            HourPassDialog(this, isHalf, product).apply {
                onPurchase = HourPassBuyListener(this@MainActivity, code)
                onDismiss = HourPassDismissHandler(this@MainActivity)
                setOnDismissListener(MainDialogDismissListener(this@MainActivity, 3))
                purchaseDialog = this
            }.show()
        }
    }

    /**
     * Request a purchase flow from Google Play for the product identifier.
     *
     * @param productId 상품 식별자.
     */
    fun launchPurchaseFlow(productId: String) {
        try {
            val productDetails =
                GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(
                    productId,
                )
            // Nothing happens when the product details or the billing client are missing. Any
            // exception is reported to the error reporter instead of being thrown.
            productDetails?.run {
                val productDetailsParamsList =
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(this)
                            .build(),
                    )
                val billingFlowParams =
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                GlobalApplication.instance.billingClient?.launchBillingFlow(
                    this@MainActivity,
                    billingFlowParams,
                )
            }
        } catch (e: Exception) {
            ErrorReporter.getInstance().recordException(e)
        }
    }

    /**
     * MainEventCollector's AdPopcornEvent: the AdPopcorn reward offer belongs to an ad SDK that
     * the app does not carry (no class of it in the code), so nothing opens here.
     */
    fun showAdPopcornDialog(params: JsonParams?, productPrice: String?) {
    }

    /** MainEventCollector's DiamondEvent: the boost purchase dialog, as the "boost" request opens it. */
    fun showDiamondDialog(itemId: String) {
        (diamondDialog ?: BuyInappBoostDialog(this, false).apply {
            // The listener and dismiss handler are only attached when a new dialog is built; a
            // cached dialog keeps its original ones.
            onProductSelected = BoostPurchaseListener(this@MainActivity)
            setOnDismissListener(MainDialogDismissListener(this@MainActivity, 1))
            diamondDialog = this
        }).takeUnless { it.isShowing }?.show()
    }

    /** MainEventCollector's BoostPurchaseEvent: the store purchase of the boost product. */
    fun showBoostPurchase(item: String) {
        // The item string is passed straight through as the product id.
        launchPurchaseFlow(item)
    }

    @JvmField var pendingPurchaseAction: String? = null

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        try {
            // Refresh the vibe meet history count when the app returns to this activity.
            if (event == Lifecycle.Event.ON_RESUME && GlobalApplication.instance.currentActivity is MainActivity) {
                val historyViewModel = viewModel
                val listener = ActionCallback5(historyViewModel, 3)
                RestClient.sendGet("/facetalk/vibemeet/history/count/v1", HashMap<String, String>(), listener, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun showRenewalDialog() {
        val me = GlobalApplication.getCurrentUser()
        me?.let {
            // The subscription prompt is shown only when the explore block is valid and there is
            // no boost valid date. Otherwise an item task is launched in the view model scope. A
            // null current user does nothing at all.
            if (it.isItemExploreBlockValid && it.isItemBoostValidDate() == null) {
                val binding = DialogBinding2.inflate(layoutInflater)
                val btnClose = binding.cancelButton
                val btnSubs = binding.confirmButton
                val builder = AlertDialogBuilder(this)
                val subsDialog = DialogHelper.create(builder, binding.root, builder)
                binding.messageText.setText(R.string.ids_renewal_01920)
                btnSubs.setText(R.string.ids_renewal_01310)
                btnSubs.setOnClickListener(DialogActionListener(subsDialog, this, 1))
                btnClose.setText(R.string.btn_cancel)
                btnClose.setOnClickListener(DialogDismissListener(subsDialog, 27))
                subsDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                subsDialog.show()
                return
            }
            val itemViewModel = viewModel
            CoroutineLauncher.launch(
                ViewModelScopeProvider.viewModelScope(itemViewModel),
                null,
                null,
                ViewModelItemTask(itemViewModel, null, 1),
                3,
            )
        }
    }

    /**
     * Requests the ad for the given ad unit in the background unless ads are blocked for the user.
     */
    fun requestAdUnlessBlocked(adUnitId: String) {
        try {
            GlobalApplication
                .instance.dataHandler
                .getMe()
                ?.let {
                    // This return leaves requestAdUnlessBlocked itself, not only the let block. A
                    // null user, or an exception while reading it, still lets the request go
                    // ahead.
                    if (it.isAdBlockByLogic || it.isItemAdBlockValid) {
                        return
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        CoroutineLauncher.launch(
            LifecycleScopeProvider.lifecycleScope(this),
            CoroutineDispatchers.IO,
            null,
            AdDisplayTask(adUnitId, this, null, 0),
            2,
        )
    }

    /**
     * Shows the ad for the given ad unit in the background unless ads are blocked for the user.
     */
    fun showAdUnlessBlocked(adUnitId: String) {
        try {
            GlobalApplication
                .instance.dataHandler
                .getMe()
                ?.let {
                    // Blocked users get nothing; a missing user, or a failed lookup, still leads
                    // to the ad launch below on the IO dispatcher.
                    if (it.isAdBlockByLogic || it.isItemAdBlockValid) {
                        return
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        CoroutineLauncher.launch(
            LifecycleScopeProvider.lifecycleScope(this),
            CoroutineDispatchers.IO,
            null,
            AdDisplayTask(adUnitId, this, null, 1),
            2,
        )
    }

    override fun onFakeLocationDetected() {
        // Handled on the main dispatcher
        CoroutineLauncher.launch(
            LifecycleScopeProvider.lifecycleScope(this),
            Dispatchers.Main,
            null,
            FakeLocationTask(this),
            2,
        )
    }
}
