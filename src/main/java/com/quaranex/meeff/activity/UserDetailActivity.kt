/*
 * Displays one user's profile in detail and lets the viewer like, pass or block that user.
 * onCreate looks up the required views and parses the user from the intent's JSON extra. It then
 * records a profile visit, fills the list through a VoiceSession adapter and launches two
 * lifecycle-scoped coroutines. Like and pass choices play a Lottie answer animation, while
 * blocked, banned or deleted users are instead removed through a lounge request. The user, mode,
 * adapter and loadJob fields are set in onCreate and read later by the answer, dialog and teardown
 * methods. Listeners registered in onResume are released in onDestroy, which also frees the
 * adapter's timer and media player.
 */
package com.quaranex.meeff.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.IabVerifyReceiptHandler
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import unnamed.CoroutineJob
import unnamed.CoroutineLauncher
import unnamed.AlertDialogBuilder
import unnamed.AdLogger
import unnamed.TouchBlockListener
import unnamed.StringHelper
import unnamed.ChatroomOpenCallback
import unnamed.Dialog2
import unnamed.LoungeRemoveCallback
import unnamed.DismissClickListener
import unnamed.DetailAnswerListener
import com.quaranex.meeff.util.Logg
import unnamed.UserDetailBinding
import unnamed.UserDetailCoroutine
import unnamed.PressScaleTouchListener
import unnamed.IabProductIds
import unnamed.VoiceSession
import unnamed.ErrorReporter3
import unnamed.LifecycleScopeProvider
import unnamed.DetailAnswerFadeListener
import unnamed.UserDetailRowsRefresh
import unnamed.RestClient
import unnamed.UserDetailClickListener
import unnamed.ViewFinder
import unnamed.DialogConfirmListener
import unnamed.JsonParams

class UserDetailActivity : BaseActivity(), IabVerifyReceiptHandler.IabVerifyReceiptListener {

    lateinit var viewBinding: UserDetailBinding

    /**
     * Kept as a field, not only as the RecyclerView's adapter, so onResume can refresh it and
     * onDestroy can read its scroll state and release its timer and player.
     */
    var adapter:VoiceSession? = null
    @JvmField var user:User? = null
    /**
     * Compared against "UserActivity.Me", "UserActivity.Today" and
     * "UserActivity.FaceVerificationMatch"; null or any other value takes the same path as a
     * generic visit.
     */
    var mode:String? = null
    var waitingRoomId:String? = null
    var validUntil:String? = null
    var specialLike: Boolean = false
    var specialLikeMessage: String? = null
    var isActionPending: Boolean = false

    /**
     * Started at the top of onCreate and stopped in onDestroy, so the trace spans the screen's
     * whole lifetime.
     */
    lateinit var performanceTrace: Trace
    /**
     * Holds the rows-refresh coroutine so onDestroy can cancel it; the other coroutine launched in
     * onCreate is not stored.
     */
    var loadJob: CoroutineJob? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        performanceTrace = FirebasePerformance.getInstance().newTrace("profile_detail_view")
        performanceTrace.start()

        val view = layoutInflater.inflate(R.layout.activity_user_detail, null, false)
        // Reports which required view is absent, using its resource name rather than the raw
        // integer ID.
        fun missingView(id: Int) =
            ErrorReporter3.fail("Missing required view with ID: " + view.resources.getResourceName(id))

        // Any missing view ends onCreate through this return before setContentView, so the
        // activity is left with no content and no user.
        val answerAnimationLayout = ViewFinder.findChildViewById(R.id.answer_animation_layout, view) as FrameLayout?
            ?: return missingView(R.id.answer_animation_layout)
        val answerBgView = ViewFinder.findChildViewById(R.id.answer_bg_view, view)
            ?: return missingView(R.id.answer_bg_view)
        val answerLayout = ViewFinder.findChildViewById(R.id.answer_layout, view) as LinearLayout?
            ?: return missingView(R.id.answer_layout)
        val answerLottieView = ViewFinder.findChildViewById(R.id.answer_lottie_view, view) as LottieAnimationView?
            ?: return missingView(R.id.answer_lottie_view)
        val chatNowImageview = ViewFinder.findChildViewById(R.id.chat_now_imageview, view) as ImageView?
            ?: return missingView(R.id.chat_now_imageview)
        val hotPickAnswerLayout = ViewFinder.findChildViewById(R.id.hot_pick_answer_layout, view) as LinearLayout?
            ?: return missingView(R.id.hot_pick_answer_layout)
        val hotPickChatNow = ViewFinder.findChildViewById(R.id.hot_pick_chat_now, view) as CardView?
            ?: return missingView(R.id.hot_pick_chat_now)
        val hotPickLike = ViewFinder.findChildViewById(R.id.hot_pick_like, view) as ImageView?
            ?: return missingView(R.id.hot_pick_like)
        val leftTopImageview = ViewFinder.findChildViewById(R.id.left_top_imageview, view) as ImageView?
            ?: return missingView(R.id.left_top_imageview)
        val likeImageview = ViewFinder.findChildViewById(R.id.like_imageview, view) as ImageView?
            ?: return missingView(R.id.like_imageview)
        val nopeImageview = ViewFinder.findChildViewById(R.id.nope_imageview, view) as ImageView?
            ?: return missingView(R.id.nope_imageview)
        val openChatLayout = ViewFinder.findChildViewById(R.id.open_chat_layout, view) as FrameLayout?
            ?: return missingView(R.id.open_chat_layout)
        val openChatTextview = ViewFinder.findChildViewById(R.id.open_chat_textview, view) as TextView?
            ?: return missingView(R.id.open_chat_textview)
        val recyclerView = ViewFinder.findChildViewById(R.id.recycler_view, view) as RecyclerView?
            ?: return missingView(R.id.recycler_view)
        val rightTopImageview = ViewFinder.findChildViewById(R.id.right_top_imageview, view) as ImageView?
            ?: return missingView(R.id.right_top_imageview)
        val specialLikeImageview = ViewFinder.findChildViewById(R.id.special_like_imageview, view) as ImageView?
            ?: return missingView(R.id.special_like_imageview)
        val specialLikeLottieView = ViewFinder.findChildViewById(R.id.special_like_lottie_view, view) as LottieAnimationView?
            ?: return missingView(R.id.special_like_lottie_view)

        val rootLayout = view as FrameLayout
        viewBinding = UserDetailBinding(
            rootLayout, answerAnimationLayout, answerBgView, answerLayout, answerLottieView,
            chatNowImageview, hotPickAnswerLayout, hotPickChatNow, hotPickLike, leftTopImageview,
            likeImageview, nopeImageview, openChatLayout, openChatTextview, recyclerView,
            rightTopImageview, specialLikeImageview, specialLikeLottieView
        )
        setContentView(rootLayout)
        setStatusBarStyle(false)

        // Registered before any onBackPressed call below, so the early exits for a banned user or
        // a failed parse close with the dialog_close animation instead of the default back
        // behaviour.
        onBackPressedDispatcher.addCallback(this) { closeWithAnimation() }

        mode = intent.getStringExtra("mode")
        waitingRoomId = intent.getStringExtra("waitingRoomId")
        validUntil = intent.getStringExtra("validUntil")
        specialLike = intent.getBooleanExtra("isSpecialLike", false)
        specialLikeMessage = intent.getStringExtra("specialLikeMessage")
        
        // A missing "user" extra throws at the !! and malformed JSON throws in the JSONObject
        // constructor; both land in the catch and close the screen.
        try {
            val userStr = intent.getStringExtra("user")
            user = User(JSONObject(userStr!!))

            // A banned or deleted profile is never shown: the toast appears and the screen closes
            // before any visit is recorded.
            if (user!!.isBanned || user!!.isDeleted) {
                Toast.makeText(this, R.string.ids_renewal_00794, Toast.LENGTH_SHORT).show()
                onBackPressedDispatcher.onBackPressed()
                return
            }

            // Viewing one's own profile ("UserActivity.Me") records no visit.
            if ("UserActivity.Me" != mode) {
                // The Today mode sends the same visit request with an extra exposureType of
                // "today".
                if ("UserActivity.Today" == mode) {
                    val userId = user!!.id
                    val jsonParams = JsonParams()
                    jsonParams.put("targetId", userId)
                    jsonParams.put("exposureType", "today")
                    RestClient.post("/user/profile/visit/v1", jsonParams, null, true)
                } else {
                    val userId = user!!.id
                    val jsonParams = JsonParams()
                    jsonParams.put("targetId", userId)
                    RestClient.post("/user/profile/visit/v1", jsonParams, null, true)
                }
            }

            viewBinding.backImageview.setOnClickListener(UserDetailClickListener(this, 0))
            // The block button is hidden for one's own profile, for face-verification matches and
            // for banned or deleted users.
            viewBinding.blockImageview.visibility = if (user!!.isBanned || user!!.isDeleted || "UserActivity.Me" == mode || "UserActivity.FaceVerificationMatch" == mode) View.GONE else View.VISIBLE
            viewBinding.blockImageview.setOnClickListener(UserDetailClickListener(this, 1))

            viewBinding.recyclerView.run {
                layoutManager = LinearLayoutManager(this@UserDetailActivity)
                // Inside run the bare adapter resolves to the RecyclerView's property, so also is
                // what copies the same instance into the activity's field.
                adapter = VoiceSession(this@UserDetailActivity, user!!, specialLike, specialLikeMessage)
                    .also { this@UserDetailActivity.adapter = it }
            }

            val jobUserDetailCoroutine = UserDetailCoroutine(this)
            CoroutineLauncher.launch(LifecycleScopeProvider.getLifecycleScope(this)) { jobUserDetailCoroutine.bindUserDetailViews() }

            val jobBiddingCoroutine = UserDetailRowsRefresh(this, null)
            // The returned job is stored so onDestroy can cancel the refresh if the screen closes
            // first.
            loadJob = CoroutineLauncher.launch(LifecycleScopeProvider.getLifecycleScope(this), null, null, jobBiddingCoroutine, 3)

            // Special-like profiles log their own event in addition to the general
            // profile_detail_view event below.
            if (specialLike) {
                logAnalyticsEvent(Bundle(), "special_like_profile_detail")
            }
            logAnalyticsEvent(Bundle(), "profile_detail_view")
        } catch (e: Exception) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    fun closeWithAnimation() {
        finish()
        // Android 14 and later use overrideActivityTransition; older versions use
        // overridePendingTransition. In both, 0 means no enter animation and dialog_close animates
        // the exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, R.anim.dialog_close)
        } else {
            overridePendingTransition(0, R.anim.dialog_close)
        }
    }

    /**
     * A like always plays the like animation. A pass either plays the nope animation or, for
     * banned or deleted users or when fromBlock is set, skips the animation and removes the user
     * from the lounge.
     */
    fun handleAnswer(liked: Boolean, fromBlock: Boolean) {
        if (liked) {
            if (mode == "UserActivity.Today") {
                val bundle = bundleOf("screen" to "detail")
                logAnalyticsEvent(bundle, "today_user_like")
            }
            showLikeMotion(true)
            return
        } else {
            // Requires user to be non-null, so it must only be called after onCreate has parsed
            // the user.
            if (user!!.isBanned || user!!.isDeleted || fromBlock) {
                try {
                    refreshSession()
                    val targetId = user!!.id
                    val job = LoungeRemoveCallback(this, 0)
                    val params = JsonParams()
                    params.put("userId", targetId)
                    RestClient.post("/lounge/remove/v1", params, job, true)
                } catch (e: IllegalStateException) {
                    // Only IllegalStateException is caught and logged here; other exceptions from
                    // refreshSession or the request propagate to the caller.
                    Logg.e(logTag, e.toString(), e)
                }
                return
            }
            showLikeMotion(false)
        }
    }

    /**
     * Sends targetId, the shown user's id and the message through RestClient.reportUser, with
     * ChatroomOpenCallback handling the reply; any Throwable is swallowed, so callers get no
     * failure signal.
     */
    fun sendLikeWithMessage(targetId: String?, message: String?) {
        try {
            refreshSession()
            RestClient.reportUser(targetId, user!!.id, message, null, ChatroomOpenCallback(this, this, 1))
        } catch (th: Throwable) {
            // failures are ignored
        }
    }

    fun showLikeMotion(isLike: Boolean) {
        // The answer layout covers the screen while the animation plays; its touch listener is set
        // before playback starts.
        viewBinding.answerLayout.visibility = View.VISIBLE
        viewBinding.answerLayout.setOnTouchListener(TouchBlockListener(1))
        viewBinding.answerLottieView.setAnimation(if (isLike) R.raw.explore_like_motion else R.raw.explore_nope_motion)
        // DetailAnswerListener receives isLike so that what happens after the animation matches
        // the answer chosen; DetailAnswerFadeListener is driven by each animation frame update.
        viewBinding.answerLottieView.addAnimatorListener(DetailAnswerListener(this, isLike))
        val lottieView = viewBinding.answerLottieView
        val job = DetailAnswerFadeListener(this)
        lottieView.addAnimatorUpdateListener(job)
        viewBinding.answerLottieView.playAnimation()
    }

    fun showBlockDialog() {
        // Does nothing when no user was parsed, so the dialog never shows an empty name.
        val targetUser = user ?: return
        val view = layoutInflater.inflate(R.layout.dialog_user_block, null, false)
        // The close, confirm and name views are checked in that order, and the first one found
        // missing is reported by name without showing the dialog.
        val closeButton = ViewFinder.findChildViewById(R.id.close_textview, view) as TextView?
        if (closeButton != null) {
            val confirmButton = ViewFinder.findChildViewById(R.id.confirm_textview, view) as TextView?
            if (confirmButton != null) {
                val nameView = ViewFinder.findChildViewById(R.id.name_textview, view) as TextView?
                if (nameView != null) {
                    val dialogView = view as LinearLayout
                    val builder = AlertDialogBuilder(this)
                    builder.setView(dialogView)
                    val targetUserCapture = targetUser
                    val dialogObj = Dialog2(builder)
                    nameView.text = targetUserCapture.name
                    closeButton.setOnClickListener(DismissClickListener(dialogObj, 22))
                    confirmButton.setOnClickListener(DialogConfirmListener(dialogObj, this, targetUserCapture, 0))
                    // The !! assumes Dialog2 has a window once it is built from the builder.
                    val window = dialogObj.window!!
                    StringHelper.showColoredDialog(0, window, dialogObj)
                    return
                }
                val missingViewName = view.resources.getResourceName(R.id.name_textview)
                ErrorReporter3.fail("Missing required view with ID: $missingViewName")
                return
            }
            val missingViewName = view.resources.getResourceName(R.id.confirm_textview)
            ErrorReporter3.fail("Missing required view with ID: $missingViewName")
            return
        }
        val missingViewName = view.resources.getResourceName(R.id.close_textview)
        ErrorReporter3.fail("Missing required view with ID: $missingViewName")
    }

    override fun onDestroy() {
        // Cancelled first so the refresh coroutine stops before the adapter it may use is released
        // below.
        loadJob?.cancel(null)
        val globalApp = GlobalApplication.instance
        // Pairs with the registration in onResume.
        if (globalApp != null) globalApp.answerQueueHandler.unregisterAnswerExceptionListener(this)

        try {
            if ("UserActivity.Me" != mode) {
                // Logged only when the adapter reports it was scrolled to the end. The event is
                // bucketed by profile score: a score of 40 falls in 26..50 and logs
                // profile_detail_scroll_end_50, while 0, negative values or values above 100 log
                // nothing.
                if (adapter != null && adapter!!.scrolledToEnd) {
                    val currentUser = user
                    if (currentUser != null) {
                        if (currentUser.profileScore() in 1..25) logAnalyticsEvent(Bundle(), "profile_detail_scroll_end_25")
                        else if (currentUser.profileScore() in 26..50) logAnalyticsEvent(Bundle(), "profile_detail_scroll_end_50")
                        else if (currentUser.profileScore() in 51..75) logAnalyticsEvent(Bundle(), "profile_detail_scroll_end_75")
                        else if (currentUser.profileScore() in 76..100) logAnalyticsEvent(Bundle(), "profile_detail_scroll_end_100")
                    }
                }
            }
            // Release the adapter's timer and media player
            try {
                // Cancels the countdown timer and releases the media player, then nulls both so
                // nothing touches them after destruction; failures here are printed and do not
                // stop the trace from being stopped.
                adapter?.let {
                    it.countDownTimer?.cancel()
                    it.countDownTimer = null
                    it.mediaPlayer?.release()
                    it.mediaPlayer = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            performanceTrace.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }
    
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only a successful result with a non-null list is handled; other response codes are
        // ignored here.
        if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                try {
                    // Only the first product of each purchase is checked, and subscriptions are
                    // skipped entirely, so only one-time purchases are handled and reported to
                    // AppsFlyer.
                    if (!IabProductIds.isSubscription(purchase.getProducts().get(0))) {
                        handlePurchase(purchase, true, false)
                        GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(purchase.products.get(0))?.let { product ->
                            val offerDetails = product.oneTimePurchaseOfferDetails!!
                            // Play Billing prices are in micros, so 1,500,000 micros becomes 1.5
                            // in the product's currency.
                            val price = (offerDetails.priceAmountMicros / 1000000.0)
                            val currency = product.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                            val eventValues = HashMap<String, Any>().apply {
                                // The order id is added only when present; currency and revenue
                                // are always sent.
                                purchase.orderId?.let { put(AFInAppEventParameterName.CONTENT_ID, it) }
                                put(AFInAppEventParameterName.CURRENCY, currency)
                                put(AFInAppEventParameterName.REVENUE, price)
                            }
                            AppsFlyerLib.getInstance().logEvent(applicationContext, AFInAppEventType.PURCHASE, eventValues)
                            // AppsFlyer에 구매 성공 이벤트 전송 완료
                        }
                    }
                } catch (e: Exception) {
                    // Each purchase has its own try, so a failure on one does not stop the loop
                    // over the rest.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onPurchasesVerifyReceipt(purchase: Purchase, verified: Boolean) {
        // Only verified receipts are logged, and only when the first product id is one of the ruby
        // products.
        if (verified) {
            try {
                val purchaseId: String = purchase.getProducts().get(0)
                if (purchaseId in IabProductIds.rubyProductIds) {
                    val bundle = Bundle()
                    logAnalyticsEvent(bundle, "ruby_purchase")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val globalApp = GlobalApplication.instance
        if (globalApp != null) {
            // Registering on every resume makes this activity receive receipt-verification
            // callbacks and answer-queue exceptions while it is in front.
            globalApp.iabVerifyReceiptHandler?.registerListener(this)
            globalApp.answerQueueHandler.registerAnswerExceptionListener(this)
        }
        // Rebinds every row so the list reflects anything that changed while the screen was
        // paused.
        adapter?.notifyDataSetChanged()
    }

    companion object {
        const val defaultFlag = 0

        @JvmStatic
        fun setPressAnimation(view: View) {
            // The control points (0.4, 0) and (0.2, 1) give a curve that starts slowly, speeds up,
            // then eases into the end.
            val pathInterpolator = PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f)
            // A mutable boolean holder shared with the touch listener, so its state survives from
            // one touch event to the next.
            val ref = Ref.BooleanRef()
            view.setOnTouchListener(PressScaleTouchListener(ref, pathInterpolator))
        }
    }
}
