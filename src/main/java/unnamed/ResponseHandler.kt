/*
 * Routes the outcome of a JsonCallback request back to the screen, dialog, holder or view model
 * that started it. Each ResponseHandler carries an untyped target and a mode byte. onError and
 * onSuccess both switch on mode, cast target to the type that mode expects and then update that
 * object, mostly hiding a loading indicator and showing a toast, dialog or new screen. Shared
 * state is reached through GlobalApplication.instance, and some success paths overwrite
 * dataHandler.me or add rooms to chatHandler. Several modes hand work to a coroutine on the
 * target's lifecycleScope or viewModelScope instead of acting inline.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.RatingBar
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.AccountInfoActivity
import com.quaranex.meeff.activity.AdminChatActivity
import com.quaranex.meeff.activity.AlarmActivity
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.activity.ChatroomMatchedActivity
import com.quaranex.meeff.activity.FacebookRecoveryActivity
import com.quaranex.meeff.activity.FootageReportActivity
import com.quaranex.meeff.activity.LoginBranchActivity
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.activity.PasswordChangeActivity
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchDirectMessageActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationCompleteFragment
import com.quaranex.meeff.fragment.FacebookRecoveryRegisterFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.Logg

import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The mode byte picks both the branch and the class that target must have, so the two have to be
 * chosen together: mode 2 needs an AlarmActivity and mode 7 a PurchaseHolder. A mismatched pair
 * fails with ClassCastException at the branch's first cast. Any mode outside 0 to 28 falls into
 * the else branches, which expect a PasswordChangeActivity.
 */
class ResponseHandler(@JvmField val target: Any, @JvmField val mode: Byte) : JsonCallback() {

    /**
     * Only mode 7 reads code, passing it to ReportHelper.reportApiFailure. Modes 8, 11, 15 and 27
     * ignore the failure completely.
     */
    override fun onError(code: Int, json: JSONObject?) {
        when(mode) {
            0.toByte() -> {
                (target as AccountInfoActivity).hideLoading() // hide loading indicator
            }
            1.toByte() -> {
                // Mode 1 never touches target on failure; it only asks chatHandler to
                // queryDashboard.
                GlobalApplication.instance.chatHandler.queryDashboard()
            }
            2.toByte() -> {
                (target as AlarmActivity).hideLoading()
                // The duration argument 1 equals Toast.LENGTH_LONG, and json!! makes a non-null
                // body a precondition.
                Toast.makeText(target, json!!.optString("errorMessage"), 1).show()
            }
            3.toByte() -> {
                (target as BlindMatchDirectMessageActivity).run {
                    // Each mode 3 response increments extraCount, whether it failed or succeeded.
                    // The response that makes the count equal selectedCount opens main tab 2. With
                    // selectedCount 3 and one failure, the third response to arrive triggers it. A
                    // failing last response skips the chat screen and the analytics event that
                    // onSuccess adds.
                    if (++extraCount == selectedCount) {
                        openMainTab(2, 0, false)
                    }
                }
            }
            4.toByte() -> {
                ((target as RubyPurchaseDialog).activity as BlindMatchActivity).run {
                    Toast.makeText(
                        this,
                        json?.optString("errorCode")?.let {
                            // Any errorCode containing DUPLICATED_REPORT gets ids_renewal_01049.
                            // Otherwise the let yields null and the elvis chain falls back to the
                            // server's errorMessage, or to an empty string when json is null.
                            if (it.contains("DUPLICATED_REPORT")) getString(R.string.ids_renewal_01049) else null
                        } ?: json?.optString("errorMessage") ?: "",
                        1
                    ).show()
                }
            }
            5.toByte() -> {
                (target as ChatActivity).hideLoading() // hide loading indicator
                Toast.makeText(
                    target,
                    json?.optString("errorCode")?.let {
                        // This is the same choice as mode 4: DUPLICATED_REPORT codes map to
                        // ids_renewal_01049 and any other code to the server's errorMessage.
                        if (it.contains("DUPLICATED_REPORT")) {
                            target.getString(R.string.ids_renewal_01049)
                        } else {
                            json.optString("errorMessage")
                        }
                    },
                    1
                ).show()
            }
            6.toByte() -> {
                (target as ChatroomMatchedActivity).hideLoading() // hide loading indicator
            }
            7.toByte() -> {
                (target as PurchaseHolder).run {
                    // Mode 7 clears the loading flag on both failure and success. A failure is
                    // reported under the name "eventCoupon" only when a body is present.
                    loading.value = false
                    if (json != null) {
                        ReportHelper.reportApiFailure("eventCoupon", code, json, errorListener)
                    }
                }
            }
            8.toByte() -> {}
            9.toByte() -> {
                (target as ResponseHandler2).context.let { context ->
                    context as FaceTalkActivity
                    // Mode 9 shows ids_renewal_00989 and then closes the FaceTalkActivity held as
                    // the ResponseHandler2 context.
                    Toast.makeText(context, R.string.ids_renewal_00989, Toast.LENGTH_SHORT).show()
                    context.finish()
                }
            }
            10.toByte() -> {
                (target as ConnectedFragment).run {
                    try {
                        // hideLoadingDialog runs before json!!, so even a null body hides the
                        // dialog. The resulting exception is then caught and printed, and no toast
                        // appears.
                        hideLoadingDialog() // hide loading indicator
                        val errorCode = json!!.optString("errorCode")
                        val errorMessage = json.optString("errorMessage")
                        val message = if (errorCode.contains("DUPLICATED_REPORT")) {
                            getString(R.string.ids_renewal_01049)
                        } else {
                            errorMessage
                        }
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    } catch(e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            11.toByte() -> {}
            12.toByte() -> {
                (target as RatingDialog).hostActivity.hideLoading()
            }
            13.toByte() -> {
                (target as AppDialog).host.let { it as MainActivity }.hideLoading() // hide loading indicator
            }
            14.toByte() -> {
                (target as FaceVerificationCompleteFragment).hideLoadingDialog()
            }
            15.toByte() -> {}
            16.toByte() -> {
                (target as FacebookRecoveryHolder).fragment.hideLoadingDialog()
            }
            17.toByte() -> {
                (target as ResponseHandler2).context.let { it as FacebookRecoveryRegisterFragment }.hideLoadingDialog()
            }
            18.toByte() -> {
                (target as VoiceBloomFragment).hideLoadingDialog()
            }
            19.toByte() -> {
                (target as FootageReportActivity).run {
                    try {
                        hideLoading() // hide loading dialog
                        // Mode 19 shows the fixed text ids_renewal_00900 rather than the server's
                        // message. Any Throwable, including one from hideLoading, is swallowed
                        // without logging.
                        Toast.makeText(this, R.string.ids_renewal_00900, Toast.LENGTH_LONG).show()
                    } catch (_: Throwable) {}
                }
            }
            20.toByte() -> {
                (target as ResponseCallback).host.let { it as LoginBranchActivity }.apply {
                    hideLoading() // hide loading indicator
                    // These three codes restart the splash screen exactly as onSuccess does for
                    // this mode. Any other code is passed to showLoginError, and an exception
                    // thrown there is logged under logTag instead of propagating.
                    when(json!!.optString("errorCode")) {
                        "EmailVerificationRequired",
                        "InspectionApprovalRequired",
                        "PhoneVerificationRequired" -> {
                            restartSplashScreen()
                        }
                        else -> {
                            try {
                                showLoginError(json.optString("errorMessage"))
                            } catch(e: Exception) {
                                Logg.e(logTag, e.localizedMessage)
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            21.toByte() -> {
                (target as FacebookLoginCallback).loginBranch.apply {
                    activity.hideLoading() // hide loading indicator
                    // Mode 21 applies the same three-code rule as mode 20, reaching the activity
                    // through FacebookLoginCallback.loginBranch instead.
                    when(json!!.optString("errorCode")) {
                        "EmailVerificationRequired",
                        "InspectionApprovalRequired",
                        "PhoneVerificationRequired" -> {
                            activity.restartSplashScreen()
                        }
                        else -> {
                            try {
                                activity.showLoginError(json.optString("errorMessage"))
                            } catch(e: Exception) {
                                Logg.e(activity.logTag, e.localizedMessage)
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            22.toByte() -> {
                (target as SignInHolder).callback.let { it as GoogleSignInListener }.activity.run {
                    hideLoading() // hide loading indicator
                    when(json!!.optString("errorCode")) {
                        "EmailVerificationRequired",
                        "InspectionApprovalRequired",
                        "PhoneVerificationRequired" -> {
                            restartSplashScreen()
                        }
                        else -> {
                            try {
                                showLoginError(json.optString("errorMessage"))
                            } catch(e: Exception) {
                                Logg.e(logTag, e.localizedMessage)
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            23.toByte() -> {
                (target as SignInHolder).callback.let { it as GoogleSignInCallback }.activity.run {
                    hideLoading() // hide loading indicator
                    when(json!!.optString("errorCode")) {
                        "EmailVerificationRequired",
                        "InspectionApprovalRequired",
                        "PhoneVerificationRequired" -> {
                            restartSplashScreen()
                        }
                        else -> {
                            try {
                                showLoginError(json.optString("errorMessage"))
                            } catch(e: Exception) {
                                Logg.e(logTag, e.localizedMessage)
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            24.toByte() -> {
                (target as LoginFragment).apply {
                    hideLoadingDialog()
                    // With a null body, mode 24 does nothing beyond hiding the loading dialog.
                    if (json != null) {
                        // Besides the three codes of modes 20 to 23, SecuredPendingDevice also
                        // calls finishWithResult, the same outcome as a successful login in
                        // onSuccess. BlockedPendingDevice only shows ids_renewal_01190.
                        when(json.optString("errorCode")) {
                            "EmailVerificationRequired",
                            "InspectionApprovalRequired",
                            "PhoneVerificationRequired",
                            "SecuredPendingDevice" -> {
                                finishWithResult()
                                // return leaves onError at once and skips the error dialog below;
                                // any unmatched code falls through to that dialog.
                                return
                            }
                            "BlockedPendingDevice" -> {
                                Toast.makeText(activity, R.string.ids_renewal_01190, Toast.LENGTH_SHORT)
                                    .show()
                                return
                            }
                        }
                        val errorMessage = json.optString("errorMessage")
                        try {
                            // The dialog appears only for a non-empty errorMessage, so an error
                            // without text shows nothing after the loading dialog is hidden.
                            if (!TextUtils.isEmpty(errorMessage)) {
                                val dataBinding2 = EditDialogViews.inflateLoginError(layoutInflater)
                                val builder = AlertDialogBuilder(requireActivity())
                                builder.setView(dataBinding2.root)
                                val dialog = Dialog2(builder)
                                dataBinding2.second.text = errorMessage
                                // The layout's first view gets a DialogDismissListener built from
                                // this dialog and mode 22, and the message goes into the second
                                // view.
                                dataBinding2.first.setOnClickListener(
                                    DialogDismissListener(
                                        dialog,
                                        22.toByte()
                                    )
                                )
                                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // transparent background
                                dialog.show()
                            }
                        } catch(e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            25.toByte() -> {
                (target as ProgressFragment).apply {
                    try {
                        hideLoadingDialog()
                        Toast.makeText(activity, json!!.optString("errorMessage"), Toast.LENGTH_LONG)
                            .show()
                    } catch(e: Exception) {
                        Logg.e(logTag, e.localizedMessage)
                        e.printStackTrace()
                    }
                }
            }
            26.toByte() -> {
                (target as WaitingRoomViewModel).apply {
                    // Mode 26 reloads the waiting room on failure too. The call runs in a
                    // viewModelScope coroutine, so it is cancelled if the view model is cleared
                    // first.
                    viewModelScope.launch {
                        loadWaitingRoom()
                    }
                }
            }
            27.toByte() -> {}
            28.toByte() -> {
                (target as SettingsViewModel).apply {
                    viewModelScope.launch {
                        // Mode 28 calls logout whether the request failed or succeeded.
                        logout()
                    }
                }
            }
            else -> {
                (target as PasswordChangeActivity).let {
                    it.hideLoading() // hide loading indicator
                    try {
                        Toast.makeText(it, json!!.optString("errorMessage"), Toast.LENGTH_SHORT)
                            .show()
                    } catch(e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The body may be null. Modes 1, 3, 7, 8, 13 and 14 tolerate null, while modes 2 and 11 force
     * it with json!!. Modes 18 and 27 pass it on unchanged, and the rest never read it.
     */
    override fun onSuccess(json: JSONObject?) {
        when(mode) {
            0.toByte() -> {
                (target as AccountInfoActivity).run {
                    hideLoading()
                    val me = GlobalApplication.instance.dataHandler.me
                    // startActivity returns Unit, so the let result is never null. The run branch
                    // therefore runs only when me or its needEmailSwitchStatus is null. A set
                    // status opens FacebookRecoveryActivity, and a null one shows
                    // ids_20230629_00021.
                    me?.needEmailSwitchStatus?.let {
                        startActivity(Intent(this, FacebookRecoveryActivity::class.java))
                    } ?: run {
                        Toast.makeText(this, R.string.ids_20230629_00021, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            1.toByte() -> {
                try {
                    // A room is added to chatHandler only when the body holds a "room" object, and
                    // a null body adds nothing. getJSONObject throws for a missing or non-object
                    // key. That exception is recorded through ErrorReporter5 and logged with the
                    // logTag of target, which must then be an AdminChatActivity.
                    val room = json?.getJSONObject("room")
                    if (room != null) {
                        val chatRoom = ChatRoom(room)
                        GlobalApplication.instance.chatHandler.appendChatRoom(chatRoom)
                    }
                } catch(e: Exception) {
                    ErrorReporter5.getInstance().recordException(e)
                    Logg.d((target as AdminChatActivity).logTag, "json parsing failed")
                }
            }
            2.toByte() -> {
                (target as AlarmActivity).apply {
                    hideLoading() // hide loading indicator
                    // Replaces the shared current user with the body's "user" object, then reads
                    // it back from dataHandler and opens its detail screen.
                    GlobalApplication.instance.dataHandler.me = User(json!!.optJSONObject("user"))
                    val me = GlobalApplication.instance.dataHandler.me
                    openUserDetail(me!!, null)
                }
            }
            3.toByte() -> {
                if (json != null) {
                    (target as BlindMatchDirectMessageActivity).run {
                        // Each successful response overwrites the shared current user and appends
                        // its chatRoom before counting toward selectedCount.
                        GlobalApplication.instance.dataHandler.me = User(json.optJSONObject("user"))
                        val chatRoom = ChatRoom(json.optJSONObject("chatRoom"))
                        GlobalApplication.instance.chatHandler.appendChatRoom(chatRoom)
                        if (++extraCount == selectedCount) {
                            openMainTab(2, 0, false)
                            // With a single selection, the new room opens directly in ChatActivity
                            // by its id, and overridePendingTransition(0, 0) turns off the
                            // transition animation. With more than one selection, only the main
                            // tab is shown.
                            if (selectedCount == 1) {
                                Intent(this, ChatActivity::class.java).apply {
                                    putExtra("chatRoomId", chatRoom.id)
                                    this@run.startActivity(this)
                                }
                                overridePendingTransition(0, 0)
                            }
                            // blindmatch_chatnow is logged once per batch, by the response that
                            // completes it, and only when that response succeeds.
                            logAnalyticsEvent(Bundle(), "blindmatch_chatnow")
                        }
                    }
                }
            }
            4.toByte() -> {
                try {
                    // Mode 4 toasts on the BlindMatchActivity that hosts the RubyPurchaseDialog;
                    // an exception from either cast is caught and printed.
                    Toast.makeText(
                        (target as RubyPurchaseDialog).activity as BlindMatchActivity,
                        R.string.ids_blind_match_00098,
                        Toast.LENGTH_SHORT
                    ).show()
                } catch(e: Exception) {
                    e.printStackTrace()
                }
            }
            5.toByte() -> {
                (target as ChatActivity).apply {
                    hideLoading() // hide loading indicator
                    Toast.makeText(this, R.string.ids_renewal_01012, Toast.LENGTH_LONG).show()
                }
            }
            6.toByte() -> {
                (target as ChatroomMatchedActivity).run {
                    hideLoading() // hide loading indicator
                    // Mode 6 resets all lounge state in loungeHandler before confirming with
                    // ids_renewal_01048.
                    GlobalApplication.instance.loungeHandler.resetAll()
                    Toast.makeText(this, R.string.ids_renewal_01048, Toast.LENGTH_SHORT).show()
                }
            }
            7.toByte() -> {
                (target as PurchaseHolder).run {
                    loading.value = false
                    // itemId changes only when the body carries that key, so a success without it
                    // leaves the previous value in place.
                    if (json != null && json.has("itemId")) {
                        itemId.value = json.getString("itemId")
                    }
                }
            }
            8.toByte() -> {
                if (json != null) {
                    (target as ExploreFragment).apply {
                        logAnalyticsEvent(Bundle(), "swipe_profile_chatnow_purchase")
                        val chatRoom = ChatRoom(json.optJSONObject("chatRoom"))
                        GlobalApplication.instance.chatHandler.appendChatRoom(chatRoom)
                        (viewModel.value as SettingsViewModel).selectTab(2)
                        handler.mainHandler.postDelayed(
                            handler.wrap(DelayedTask(this, chatRoom, 11.toByte())),
                            1000L
                        )
                    }
                }
            }
            9.toByte() -> {
                (target as ResponseHandler2).context.let {
                    (it as FaceTalkActivity).onRequestSuccess()
                }
            }
            10.toByte() -> {
                (target as ConnectedFragment).apply {
                    hideLoadingDialog() // hide loading indicator
                    Toast.makeText(activity, R.string.ids_renewal_01012, Toast.LENGTH_LONG).show()
                }
            }
            11.toByte() -> {
                // Mode 11 requires a body. The whole chat room JSON goes to ChatActivity as a
                // string extra, unlike mode 3, which passes only the room id. The FaceTalk screen
                // finishes right after starting it.
                val chatRoom = ChatRoom(json!!.optJSONObject("chatRoom"))
                GlobalApplication.instance.chatHandler.appendChatRoom(chatRoom)
                (target as FaceTalkUserHolder).activity.run {
                    Intent(
                        this,
                        ChatActivity::class.java
                    ).also {
                        it.putExtra("chatRoom", chatRoom.data.toString())
                        startActivity(it)
                        finish()
                    }
                }
            }
            12.toByte() -> {
                (target as RatingDialog).run {
                    try {
                        hostActivity.hideLoading()
                        // The rating read from binding.ratingBar goes to an optional
                        // ratingListener before dismiss. An exception before dismiss leaves the
                        // dialog open and is only printed.
                        ratingListener?.onRated((binding.ratingBar as RatingBar).rating)
                        dismiss()
                    } catch(e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            13.toByte() -> {
                (target as AppDialog).also {
                    val activity = it.host as MainActivity
                    activity.hideLoading()
                    if (json != null) {
                        val tos = json.optJSONObject("tos")
                        if (tos != null) {
                            // The tos object is turned back into text and parsed by Gson into
                            // TermsInfo. A TermsDialog, built with true and a TermsDialogListener
                            // holding this AppDialog and mode 13, appears only when MARKETING is
                            // not yet agreed. In that case verification_push_view is also logged
                            // on the dialog's hostContext.
                            val termsInfo = Gson().fromJson(tos.toString(), TermsInfo::class.java)
                            val agreement = TermsAgreement(termsInfo)
                            if (!agreement.isAgreed("MARKETING")) {
                                val termsDialog = TermsDialog(
                                    activity,
                                    agreement,
                                    true,
                                    TermsDialogListener(it, 13.toByte())
                                )
                                termsDialog.show()
                                AnalyticsLogger.log(termsDialog.hostContext, "verification_push_view")
                            }
                        }
                    }
                }
            }
            14.toByte() -> {
                (target as FaceVerificationCompleteFragment).also {
                    it.hideLoadingDialog()
                    if (json != null) {
                        val tos = json.optJSONObject("tos")
                        if (tos != null) {
                            // The terms go to onTermsSignatureRequested in a coroutine on the
                            // fragment's lifecycleScope, so the call is cancelled if the fragment
                            // is destroyed first.
                            it.lifecycleScope.launch {
                                it.onTermsSignatureRequested(tos)
                            }
                        }
                    }
                }
            }
            15.toByte() -> {
                (target as FacebookRecoveryActivity).run {
                    try {
                        // The empty let yields Unit, so nothing happens while
                        // needEmailSwitchStatus is set. Only a null status shows
                        // ids_20230629_00014 and finishes the activity, which is the reverse of
                        // mode 0's test.
                        GlobalApplication.instance.dataHandler.me.needEmailSwitchStatus?.let { }
                            ?: run {
                                Toast.makeText(this, R.string.ids_20230629_00014, Toast.LENGTH_SHORT)
                                    .show()
                                finish()
                            }
                    } catch(e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            16.toByte() -> {
                (target as FacebookRecoveryHolder).fragment.run {
                    try {
                        hideLoadingDialog()
                        // Modes 16 and 17 end the same way: a toast, then the hosting activity
                        // finishes. An exception from a detached fragment is absorbed by the
                        // catch.
                        Toast.makeText(activity, R.string.ids_20230629_00017, Toast.LENGTH_SHORT)
                            .show()
                        activity!!.finish()
                    } catch(e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            17.toByte() -> {
                (target as ResponseHandler2).context.let { it as FacebookRecoveryRegisterFragment }
                    .run {
                        try {
                            hideLoadingDialog()
                            Toast.makeText(activity, R.string.ids_20230629_00017, Toast.LENGTH_SHORT).show()
                            activity!!.finish()
                        } catch(e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
            18.toByte() -> {
                (target as VoiceBloomFragment).apply {
                    lifecycleScope.launch {
                        // Mode 18 passes the body, possibly null, to onVoiceBloomResponse in a
                        // coroutine on the fragment's lifecycleScope.
                        onVoiceBloomResponse(json)
                    }
                }
            }
            19.toByte() -> {
                (target as FootageReportActivity).run {
                    try {
                        hideLoading()
                        // The dialog cannot be cancelled by back or by an outside touch. That
                        // leaves the positive button, wired to ConfirmListener with mode 18, as
                        // the way to close it.
                        AlertDialogBuilder(this).also {
                            val context = it.context
                            it.title = context.getText(R.string.ids_renewal_00896)
                            it.setContent(context.getText(R.string.ids_renewal_00897))
                            it.setPositiveText(R.string.btn_confirm)
                            it.positiveColor = ThemeColors.getPrimaryColor(context)
                            it.autoDismiss = true
                            it.cancelable = false
                            it.canceledOnTouchOutside = false
                            it.positiveListener = ConfirmListener(this, 18.toByte())
                            it.show()
                        }
                    } catch(_: Throwable) {}
                }
            }
            20.toByte() -> {
                (target as ResponseCallback).host.let { it as LoginBranchActivity }.apply {
                    hideLoading() // hide loading indicator
                    // On success, modes 20 to 23 all restart the splash screen, the same action
                    // their onError takes for the three verification codes.
                    restartSplashScreen()
                }
            }
            21.toByte() -> {
                (target as FacebookLoginCallback).loginBranch.apply {
                    activity.hideLoading() // hide loading indicator
                    activity.restartSplashScreen()
                }
            }
            22.toByte() -> {
                (target as SignInHolder).callback.let { it as GoogleSignInListener }.activity.run {
                    hideLoading() // hide loading indicator
                    restartSplashScreen()
                }
            }
            23.toByte() -> {
                (target as SignInHolder).callback.let { it as GoogleSignInCallback }.activity.run {
                    hideLoading() // hide loading indicator
                    restartSplashScreen()
                }
            }
            24.toByte() -> {
                (target as LoginFragment).apply {
                    // The password field is cleared before finishing, so the typed password is not
                    // left in the view. finishWithResult is the same call onError makes for the
                    // pending-device and verification codes.
                    viewBinding.run { ((pwEditText as TextInputEditText).text)?.clear() }
                    hideLoadingDialog()
                    finishWithResult()
                }
            }
            25.toByte() -> {
                (target as ProgressFragment).run {
                    try {
                        // Mode 25 shows ids_renewal_00017 on success and the server's errorMessage
                        // on failure, logging any exception under logTag in both paths.
                        hideLoadingDialog()
                        Toast.makeText(
                            activity,
                            getString(R.string.ids_renewal_00017),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch(e: Exception) {
                        Logg.e(logTag, e.localizedMessage)
                        e.printStackTrace()
                    }
                }
            }
            26.toByte() -> {
                (target as WaitingRoomViewModel).apply {
                    viewModelScope.launch {
                        loadWaitingRoom()
                    }
                    // resetAll is called directly, not inside the launched coroutine, so it does
                    // not wait for loadWaitingRoom to finish.
                    GlobalApplication.instance.loungeHandler.resetAll()
                }
            }
            27.toByte() -> {
                (target as MainActivity).run {
                    lifecycleScope.launch {
                        // Mode 27 hands the body to MainActivity.handleResponse in its
                        // lifecycleScope, while its failure branch does nothing.
                        handleResponse(json)
                    }
                }
            }
            28.toByte() -> {
                (target as SettingsViewModel).apply {
                    viewModelScope.launch {
                        logout()
                    }
                }
            }
            else -> {
                (target as PasswordChangeActivity).let {
                    // Any other mode closes the PasswordChangeActivity on success, whereas failure
                    // leaves it open and shows the server's errorMessage.
                    it.hideLoading() // hide loading indicator
                    it.finish()
                }
            }
        }
    }

    private fun handleEventA(code: Int, json: JSONObject?) {
    }

    private fun handleEventB(code: Int, json: JSONObject?) {
    }

    private fun handleEventC(code: Int, json: JSONObject?) {
    }

    private fun handleEventD(code: Int, json: JSONObject?) {
    }
}
