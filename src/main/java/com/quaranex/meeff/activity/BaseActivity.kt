/*
 * Serves as the shared base for the app's screens. While a screen is resumed, it connects that
 * screen to app-wide handlers for top toasts, auth loss and answer errors. It also offers helpers
 * that open other screens, launch coroutines on the activity's scope, and show the like-limit and
 * subscription dialogs. An incoming call push reaches handleCallPush in one of two ways: directly
 * through onShowTopToast, or from a notification tap, where SplashActivity stores the payload in
 * the notification handler and MainActivity reads it back in handleIntent. closeFaceTalkDialogs
 * takes the call dialogs down again by room id. The like-limit flag and the daily request counter
 * live in the "meeff" preferences store.
 */
package com.quaranex.meeff.activity

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.model.PushMeta
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.AnswerQueueHandler
import com.quaranex.meeff.util.AuthHandler
import com.quaranex.meeff.util.DeviceInfo
import com.quaranex.meeff.util.Logg
import com.quaranex.meeff.util.NotificationHandler
import com.quaranex.meeff.util.ObscuredSharedPreferences
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import unnamed.ActivityRef
import unnamed.BuySubscriptionCallback
import unnamed.CoroutineLauncher
import unnamed.Dialog2
import unnamed.DialogCancelAction
import unnamed.ErrorReporter
import unnamed.handleIabPurchase
import unnamed.IncomingCallDialog
import unnamed.JsonCallback
import unnamed.JsonParams
import unnamed.StringHelper
import unnamed.LifecycleScopeProvider
import unnamed.LikeExceededDialog
import unnamed.MainDispatcherHolder
import unnamed.OptionDialog
import unnamed.OptionalResponseListener
import unnamed.PushBannerJob
import unnamed.PurchaseConfig
import unnamed.PurchaseCoroutine
import unnamed.RemoteConfig
import unnamed.RenewalDialogCoroutine
import unnamed.RenewalDialogListener
import unnamed.ItemBuyCallback
import unnamed.ItemUseCallback
import unnamed.IncomingCallPartnerCallback
import unnamed.RestClient
import unnamed.ToastPopup
import unnamed.VibeMeetDialog

/**
 * Behaviour branches on the runtime subclass. SplashActivity, LoginBranchActivity and
 * DirectLoginActivity skip the secure window, the billing query and call handling, and
 * SplashActivity also skips the top-toast listener.
 */
open class BaseActivity : AppCompatActivity(), NotificationHandler.OnShowTopToastListener,
    AuthHandler.OnAuthRequiredListener, AnswerQueueHandler.OnAnswerExceptionListener {
    var canGoBack: Boolean = true
    var canRefresh: Boolean = true
    var photoLoader: Dialog2? = null
    /**
     * Read and cleared here. While it or callDialog is non-null, handleCallPush rejects any
     * further call, and closeFaceTalkDialogs dismisses it when the room id matches or no room id
     * is given.
     */
    var incomingCallDialog: IncomingCallDialog? = null
    var callDialog: VibeMeetDialog? = null
    /**
     * Built once by showLikeLimitDialog and then kept. While it is set, that method never takes
     * the like-limit branch on this screen again.
     */
    var subscriptionDialog: OptionDialog? = null
    /**
     * Built lazily on first need and reused by later showLikeLimitDialog calls on the same screen.
     */
    var likeLimitDialog: LikeExceededDialog? = null
    var userManager: ToastPopup? = null
    /** The push banner on show (PushBannerJob): the next push dismisses it. */
    @JvmField var currentBanner: com.google.android.material.snackbar.Snackbar? = null

    /**
     * Sends the user as JSON text under "user". Extra pairs are copied only when their value is a
     * String, Int, Boolean, Long, Float or Double; any other value type is silently dropped.
     * CLEAR_TOP with SINGLE_TOP means an existing UserDetailActivity in the task is brought
     * forward and screens above it are removed. A failure is reported instead of thrown.
     */
    fun openUserDetail(user: User, mode: String?, vararg paramPair: Pair<String, Any>) {
        try {
            val intent = Intent(this, UserDetailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("user", user.data.toString())
            intent.putExtra("mode", mode)
            for (param in paramPair) {
                val key: String = param.first
                val value: Any = param.second
                if (value is String) {
                    intent.putExtra(key, value)
                } else if (value is Int) {
                    intent.putExtra(key, value as Int)
                } else if (value is Boolean) {
                    intent.putExtra(key, value as Boolean)
                } else if (value is Long) {
                    intent.putExtra(key, value as Long)
                } else if (value is Float) {
                    intent.putExtra(key, value as Float)
                } else if (value is Double) {
                    intent.putExtra(key, value as Double)
                }
            }
            // Passing 0 as the exit animation means this screen does not animate while the detail
            // screen opens with dialog_open.
            val option = ActivityOptions.makeCustomAnimation(this, R.anim.dialog_open, 0)
            startActivity(intent, option.toBundle())
        } catch (e: Exception) {
            ErrorReporter.getInstance().recordException(e)
        }
    }

    fun openChatRoom(chatRoom: ChatRoom) {
        try {
            val intent = Intent(this, ChatActivity::class.java)
            intent.putExtra("chatRoom", chatRoom.data.toString())
            // From this entry point the chat screen always gets willUpgrade set to false.
            intent.putExtra("willUpgrade", false)
            startActivity(intent)
        } catch (e: Exception) {
            ErrorReporter.getInstance().recordException(e)
        }
    }

    /**
     * Reached from onAuthRequired. CLEAR_TOP drops screens above an existing SplashActivity.
     * finish() followed by overridePendingTransition(0, 0) removes this screen without a closing
     * animation.
     */
    fun restartSplashScreen() {
        ErrorReporter.getInstance().log(javaClass.simpleName + "->restartSplashScreen")
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Launched on the main dispatcher within the scope LifecycleScopeProvider gives for this
     * activity. requestAction, postRequest and postAnswer all call it before sending their network
     * request.
     */
    fun refreshSession() {
        CoroutineLauncher.launch(
            LifecycleScopeProvider.scopeOf(this),
            MainDispatcherHolder.dispatcher,
            null,
            RenewalDialogCoroutine(this, null, 2.toByte()) as suspend CoroutineScope.() -> Unit,
            2
        )
    }

    /**
     * Does nothing when there is no window. Dark style gives light icons on a black bar; light
     * style sets isAppearanceLightStatusBars, so the icons turn dark on a white bar. Errors are
     * only printed.
     */
    fun setStatusBarStyle(isDarkStyle: Boolean) {
        val window = window ?: return
        try {
            val decorView = window.decorView
            // The platform insets controller for the running API level.
            val insetsController = WindowInsetsControllerCompat(window, decorView)
            if (isDarkStyle) {
                insetsController.isAppearanceLightStatusBars = false
                window.statusBarColor = Color.BLACK
            } else {
                insetsController.isAppearanceLightStatusBars = true
                window.statusBarColor = Color.WHITE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Open so subclasses can replace it. Unlike onShowTopToast, it does not route call ring or
     * close pushes, passes no dispatcher, and uses a different final launch argument.
     */
    open fun processPush(pushMeta: PushMeta, pushData: JSONObject) {
        CoroutineLauncher.launch(
            LifecycleScopeProvider.scopeOf(this),
            null,
            null,
            PushBannerJob(pushMeta, pushData, this, null) as suspend CoroutineScope.() -> Unit,
            3
        )
    }

    fun reloadState() {
        CoroutineLauncher.launch(
            LifecycleScopeProvider.scopeOf(this),
            MainDispatcherHolder.dispatcher,
            null,
            RenewalDialogCoroutine(this, null, 0.toByte()) as suspend CoroutineScope.() -> Unit,
            2
        )
    }

    // The loading dialog: refreshSession shows it, reloadState dismisses it.
    fun showLoading() = refreshSession()

    fun hideLoading() = reloadState()

    /**
     * Adds a gender entry only when params is non-null, has no gender yet and the current user is
     * known; for example, a male user adds gender=male. A null params logs the bare event, and
     * errors are printed rather than thrown.
     */
    fun logAnalyticsEvent(params: Bundle?, eventName: String) {
        try {
            val me = GlobalApplication.instance.dataHandler.me
            params?.takeIf { it.getString("gender") == null }?.also {
                me?.also { me ->
                    it.putString("gender", if (me.isMale) "male" else "female")
                }
            }
            FirebaseAnalytics.getInstance(this).logEvent(
                eventName,
                params
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Turned on before super.onCreate, so the insets listener set just below receives the
        // system bar insets for the content view.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        Logg.d(logTag, "#### onCreate ####")
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(android.R.id.content),
            RenewalDialogListener(this)
        )
        // FLAG_SECURE blocks screenshots and screen recording on every screen except the splash
        // screen and the two login screens.
        if (this !is SplashActivity) {
            if (this !is LoginBranchActivity) {
                if (this !is DirectLoginActivity) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        }
        // Logs one analytics event named after the concrete screen class each time the screen is
        // created.
        FirebaseAnalytics.getInstance(this).logEvent(logTag, null)
        // The launching intent goes through the same handling that onNewIntent later applies to
        // new intents.
        handleIntent(getIntent())
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logg.d(logTag, "#### onNewIntent ####")
        handleIntent(intent)
    }

    /**
     * Listeners are removed here and added back in onResume, so top toasts and auth prompts reach
     * only the resumed screen. SplashActivity never registered the toast listener, so it skips
     * that step.
     */
    public override fun onPause() {
        super.onPause()
        Logg.d(logTag, "#### onPause ####")
        ErrorReporter.getInstance().log(logTag + " : #### onPause ####")
        if (this !is SplashActivity) GlobalApplication.instance.notificationHandler
            .unregisterShowTopToastListener(this)
        GlobalApplication.instance.authHandler.unregisterOnAuthRequiredListener(this)
    }

    public override fun onResume() {
        super.onResume()
        Logg.d(logTag, "#### onResume ####")
        ErrorReporter.getInstance().log(logTag + " : #### onResume ####")
        if (this !is SplashActivity) {
            GlobalApplication.instance.notificationHandler.registerShowTopToastListener(this)
        }
        GlobalApplication.instance.authHandler.registerOnAuthRequiredListener(this)
        // The early return for DirectLoginActivity comes after both listeners are registered, so
        // only the billing query is skipped.
        if (this !is SplashActivity && this !is LoginBranchActivity) {
            if (this is DirectLoginActivity) return
            // Each resume of an ordinary screen queries the owned in-app products. The safe call
            // skips the query when the application has no billing client.
            GlobalApplication.instance.billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build(),
                RenewalDialogListener(this)
            )
        }
    }

    override fun onShowTopToast(pushMeta: PushMeta?, pushData: JSONObject) {
        // In front, a call's ring and its end come this way (NotificationHandler's inner
        // notification): the ring opens the call dialog, the end closes it.
        when (pushData.optString("cmd")) {
            "facetalk_notify" -> return handleCallPush(pushData, true)
            "close" -> return closeFaceTalkDialogs(pushData)
        }
        // Any push other than a call ring or close becomes a banner job on the main dispatcher.
        CoroutineLauncher.launch(
            LifecycleScopeProvider.scopeOf(this),
            MainDispatcherHolder.dispatcher,
            null,
            PushBannerJob(pushMeta, pushData, this, null) as suspend CoroutineScope.() -> Unit,
            2
        )
    }

    override fun onAuthRequired() {
        restartSplashScreen()
    }

    /**
     * For SplashActivity, a face-talk action saves the payload. For MainActivity, a stored payload
     * is read and handled as a call. Every other screen ignores the intent here.
     */
    private fun handleIntent(intent: Intent) {
        try {
            val notificationHandler = GlobalApplication.instance.notificationHandler
            if (this is SplashActivity) {
                if ("action_face_talk" == intent.action) {
                    notificationHandler.faceTalkNotificationData = intent.getStringExtra("faceTalkNotificationData")
                }
            } else if (this is MainActivity) {
                if (!TextUtils.isEmpty(notificationHandler.faceTalkNotificationData)) {
                    val pushData = JSONObject(notificationHandler.faceTalkNotificationData!!)
                    // Cleared before the call is handled, so a later onNewIntent or a recreated
                    // MainActivity does not ring the same call again.
                    notificationHandler.faceTalkNotificationData = null
                    handleCallPush(pushData, true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The push's "data" field is Base64-encoded JSON parsed into JsonParams. If roomId is missing,
     * the !! throws and the push is dropped with only a printed trace. Example: a non-empty
     * chatRoomId gives the type chatroom and the event videocall_chatroom_push; a missing one
     * gives vibe_meet and vibemeet_push.
     */
    private fun handleCallPush(pushData: JSONObject, shouldSendAnalyticsEvent: Boolean) {
        try {
            val data = String(Base64.decode(pushData.optString("data"), Base64.DEFAULT))
            val pushDataParam = Gson().fromJson(data, JsonParams::class.java)
            // A chatRoomId that is present but empty also counts as vibe_meet.
            val facetalkType = if (TextUtils.isEmpty(if (pushDataParam.values.containsKey("chatRoomId")) pushDataParam.values["chatRoomId"]!!.asString else null)) {
                "vibe_meet"
            } else {
                "chatroom"
            }
            val roomId = pushDataParam.values["roomId"]!!.asString
            // On screens that cannot host the call dialog, and on screens already running a call
            // flow, the call is rejected at once by sending a close signal for its room.
            if (this is SplashActivity || this is LoginBranchActivity || this is DirectLoginActivity || this is FaceTalkActivity || this is BlindMatchActivity) {
                sendCloseNotification("reject", roomId, null)
                return
            }
            //이미 전화중인데 또 걸려온 전화
            if (callDialog != null || incomingCallDialog != null) {
                sendCloseNotification("reject", roomId, null)
                return
            }
            if (shouldSendAnalyticsEvent) {
                val eventName = if ("vibe_meet" == facetalkType) "vibemeet_push" else "videocall_chatroom_push"
                logAnalyticsEvent(Bundle(), eventName)
            }
            // Partner info for the room is fetched, and the call type, this screen and the parsed
            // params go to IncomingCallPartnerCallback with it.
            RestClient.getPartnerInfo(roomId, IncomingCallPartnerCallback(facetalkType,
                this,
                pushDataParam
            )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * convertedToLike and matched both open MatchedActivity with the user's JSON and the user's id
     * as waitingRoomId; only convertedToLike shows a toast first. Unknown error types and any
     * throwable are ignored.
     */
    override fun onAnswerException(errorType: String, user: User, response: JSONObject) {
        try {
            when (errorType) {
                "convertedToLike", "matched" -> {
                    if ("convertedToLike" == errorType) {
                        Toast.makeText(this, R.string.ids_renewal_01922, Toast.LENGTH_SHORT).show()
                    }
                    val intent = Intent(this, MatchedActivity::class.java)
                    intent.putExtra("user", user.data.toString())
                    intent.putExtra("waitingRoomId", user.id)
                    val option = ActivityOptions
                        .makeCustomAnimation(this, R.anim.dialog_open, 0)
                    startActivity(intent, option.toBundle())
                }
                "LikeExceeded" -> {
                    showLikeLimitDialog()
                }
                "RequestExceeded" -> {
                    Toast.makeText(
                        this,
                        response.optString("errorMessage"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Example: a user with no basic, plus or hour-pass status and the flag unset gets the
     * subscription offer, and the flag is stored. The next call on the same screen finds
     * subscriptionDialog set and shows the offer again. A new screen starts with
     * subscriptionDialog null, so the stored flag leads to the like-limit dialog there. With no
     * current user, nothing is shown.
     */
    fun showLikeLimitDialog() {
        try {
            val me = GlobalApplication.instance.dataHandler.me
            if (me == null) return
            // 구독 제안 다이얼로그는 한 번 만들어지면 계속 다시 보여줌
            if ((me.isBasicSubscriptionUser || me.isPlusSubscriptionUser || me.isHourPassUser || getPrefs().getBoolean(
                    "SuggestionSubsLikeDialog",
                    false
                )) && subscriptionDialog == null
            ) {
                if (likeLimitDialog == null) {
                    likeLimitDialog = LikeExceededDialog(
                        this,
                        PurchaseConfig(this, 3.toByte())
                    )
                }
                // The like-limit dialog is made non-cancelable on every show.
                likeLimitDialog!!.setCancelable(false)
                likeLimitDialog!!.show()
            } else {
                getPrefs().edit().putBoolean("SuggestionSubsLikeDialog", true).commit()
                if (subscriptionDialog == null) {
                    subscriptionDialog = OptionDialog(this,
                        ActivityRef(this, 4.toByte())
                    )
                }
                // The cancel listener is set again before every show of the reused offer dialog.
                subscriptionDialog!!.setOnCancelListener(DialogCancelAction(this, 0.toByte()))
                subscriptionDialog!!.show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs handleIabPurchase inside a main-dispatcher coroutine on this activity's scope, passing
     * consumeOnly and isEurope through unchanged.
     */
    fun handlePurchase(purchase: Purchase, consumeOnly: Boolean, isEurope: Boolean) {
        CoroutineLauncher.launch(
            LifecycleScopeProvider.scopeOf(this),
            MainDispatcherHolder.dispatcher,
            null,
            { handleIabPurchase(consumeOnly, this@BaseActivity, purchase, isEurope) },
            2
        )
    }

    /**
     * Calls refreshSession first, then fetches the profile. BuySubscriptionCallback receives
     * actionType, product and uniqueElementId along with the result.
     */
    fun requestAction(actionType: Int = 0, product: String?, uniqueElementId: String? = null) {
        refreshSession()
        RestClient.getMyProfile(
            BuySubscriptionCallback(
                this,
                actionType,
                product,
                uniqueElementId
            )
        )
    }

    /**
     * Calls refreshSession, then sends the item-use request. ItemUseCallback wraps the caller's
     * listener.
     */
    fun postRequest(
        cmd: String?,
        roomId: String?,
        listener: OptionalResponseListener
    ) {
        refreshSession()
        RestClient.useItem(cmd, roomId, ItemUseCallback(this, listener))
    }

    /**
     * Calls refreshSession, then sends the purchase request. cmd also goes to ItemBuyCallback next
     * to the caller's listener.
     */
    fun postAnswer(
        cmd: String?,
        waitingRoomId: String?,
        rid: String?,
        listener: JsonCallback
    ) {
        refreshSession()
        RestClient.buyItem(
            cmd,
            waitingRoomId,
            rid,
            ItemBuyCallback(this, listener, cmd)
        )
    }

    /**
     * Keeps one counter per calendar day under a key built from year, month and day.
     * Calendar.MONTH is zero-based, so the month part runs from 00 to 11. Example: a stored 4 with
     * resetCount false becomes 5 and returns true, and the next call stores 6 and returns false. A
     * reset with 5 stored returns true and writes 0. Only exactly 5 returns true.
     */
    fun updateDailyRequestCount(resetCount: Boolean): Boolean {
        val currentDate = Calendar.getInstance()
        val year = currentDate[Calendar.YEAR]
        val month = currentDate[Calendar.MONTH]
        val date = currentDate[Calendar.DATE]
        var currentRequestCount: Int
        val prefKey =
            "_vibeMeetManyRequest.count" + "_" + String.format("%04d%02d%02d", year, month, date)
        currentRequestCount = getPrefs().getInt(prefKey, 0)
        val editor = getPrefs().edit()

        // 하루가 지난 요청 카운트 정리
        val keys = getPrefs().getAllKeys()
        val iterator: Iterator<*> = keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next() as String
            if (key != prefKey && key.startsWith("_vibeMeetManyRequest.count" + "_")) {
                editor.remove(key)
            }
        }
        // 초기화할 때는 초기화 전 카운트로 판정
        val checkedCount: Int
        if (resetCount) {
            checkedCount = currentRequestCount
            currentRequestCount = 0
        } else {
            checkedCount = ++currentRequestCount
        }
        editor.putInt(prefKey, currentRequestCount)
        editor.commit()
        return checkedCount == 5
    }

    /**
     * With null pushData, both dialogs close whatever their room. With a push, each dialog closes
     * only if its room id matches. If roomId is missing, the !! throws before anything is closed.
     */
    open fun closeFaceTalkDialogs(pushData: JSONObject?) {
        try {
            var roomId: String? = null
            if (pushData != null) {
                val data = String(Base64.decode(pushData.optString("data"), Base64.DEFAULT))
                val pushDataParam = Gson().fromJson(data, JsonParams::class.java)
                roomId = pushDataParam.values["roomId"]!!.asString
            }
            if (incomingCallDialog != null && (roomId == null ||
                    incomingCallDialog!!.callInfo.room.roomId == roomId)
            ) {
                incomingCallDialog!!.dismiss()
                incomingCallDialog = null
            }
            if (callDialog != null) {
                // This return comes after the incoming-call check, so a mismatch here never leaves
                // a matching incoming dialog open.
                if (roomId != null && callDialog!!.callInfo.room.roomId != roomId) return
                callDialog!!.dismiss()
                callDialog = null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears screens above an existing MainActivity and passes the tab indexes and boost flag. On
     * failure, the exception is reported and this screen finishes.
     */
    fun openMainTab(bottomMenuIndex: Int, tabIndex: Int, startBoost: Boolean) {
        try {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("firstTabIndex", bottomMenuIndex)
            intent.putExtra("secondTabIndex", tabIndex)
            intent.putExtra("isBoostStart", startBoost)
            startActivity(intent)
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
            ErrorReporter.getInstance().recordException(e)
            finish()
        }
    }

    fun openAppSettings() {
        try {
            val intent = Intent()
            // Opens the system details page for this app's own package, found from packageName.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Read from the application on every access, not cached on the screen.
     */
    val remoteConfig: RemoteConfig
        get() = GlobalApplication.instance.remoteConfig

    // the remote config as the Java screens name it
    fun getDataStore(): RemoteConfig = remoteConfig

    /**
     * Every call asks for the "meeff" store in private mode. updateDailyRequestCount calls this
     * several times but writes through the single editor it takes first.
     */
    fun getPrefs(): ObscuredSharedPreferences {
        return ObscuredSharedPreferences.getPrefs(this, "meeff",
            MODE_PRIVATE
        )
    }

    /**
     * Launched on the main dispatcher within this activity's scope, like the other purchase and
     * session helpers.
     */
    fun consumePurchase(purchase: Purchase) {
        CoroutineLauncher.launch(
            LifecycleScopeProvider.scopeOf(this),
            MainDispatcherHolder.dispatcher,
            null,
            PurchaseCoroutine(this, purchase, null, 1.toByte()),
            2
        )
    }

    companion object {
        const val NO_VALUE = 0
        // Read in the static initialiser of ProfileEditDialog2 (a decompiler's class-init marker).
        @JvmField
        var initMarker = 0

        // requestAction's default-argument bridge as its Java callers name it (mask bit 1: requestCode 0).
        @JvmStatic
        fun openPlanPage(activity: BaseActivity, plan: String?, requestCode: Int, analyticsEvent: String?, mask: Int) {
            // If bit 2 of mask is set, requestCode is replaced by 0; for example, mask 2 with
            // requestCode 7 passes 0. analyticsEvent goes in as uniqueElementId.
            activity.requestAction(if (mask and 2 != 0) 0 else requestCode, plan, analyticsEvent)
        }

        // A short haptic tick on a tapped view.
        @JvmStatic
        fun vibrateView(view: View) {
            // Uses the keyboard-tap constant, so the view's own haptic settings decide whether
            // anything is felt.
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }

        @JvmStatic
        fun requestInit(listener: JsonCallback) {
            // A locale whose language is zh, in any letter case, sends DeviceInfo's language and
            // country joined by a dash. Every other locale sends only its language code.
            val systemLocale = GlobalApplication.instance.localeHandler.currentLocale
            var language = systemLocale.language
            if (language.equals("zh", true)) {
                language = String.format(
                    "%s-%s",
                    DeviceInfo.language(),
                    DeviceInfo.countryCode()
                )
            }
            val version: String = DeviceInfo.appVersion()
            // The body always carries platform android and the app version, then the locale is
            // added before it is posted to the init endpoint.
            val params = StringHelper.newTwoEntryMap(
                "platform",
                "android",
                "version",
                version
            )
            params.addProperty("locale", language)
            RestClient.post(
                "/api/init/v2",
                params,
                listener,
                true
            )
        }

        @JvmStatic
        fun sendCloseNotification(facetalkType: String, roomId: String, sequence: String?) {
            try {
                val me = GlobalApplication.instance.dataHandler.me
                val pushData = JsonParams()
                pushData.addProperty("cmd", "close")
                pushData.addProperty("roomId", roomId)
                pushData.addProperty("type", facetalkType)
                pushData.addProperty("notificationPhoto", me!!.firstPhotoUrl)
                pushData.addProperty("name", me.name)
                // sequence is added as chatRoomId only when it is non-empty.
                if (!TextUtils.isEmpty(sequence)) {
                    pushData.addProperty("chatRoomId", sequence!!)
                }
                val encodedData =
                    String(Base64.encode(pushData.toString().toByteArray(), Base64.DEFAULT))
                // 상대방한테 종료 보냄
                RestClient.sendFacetalkSignaling(roomId, "close", encodedData, null)
                // The partner room is closed only for a non-empty roomId, even though the signal
                // above is sent either way.
                if (!TextUtils.isEmpty(roomId)) {
                    RestClient.closePartnerRoom(roomId)
                }
            } catch (e: java.lang.Exception) {
                ErrorReporter.getInstance().recordException(e)
            }
        }
    }

    /**
     * Set from the runtime subclass name, so each screen logs and reports its lifecycle and
     * analytics events under its own class name.
     */
    @JvmField val logTag: String = javaClass.simpleName
}
