/*
 * Handles taps on the explore screen's controls. One listener class serves many buttons, and the
 * byte given at construction picks which branch of onClick runs. Each branch works through the
 * fragment passed in. It reads the profile on the view pager's current page from the fragment's
 * adapter, opens dialogs or activities through its main activity, sets its pending-like flag and
 * swipe animation, and logs an analytics event with a named bundle. Any byte outside 0 to 20 falls
 * to a last branch that shows loading and sends a recommendation request.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.HistoryActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationActivity

/**
 * Both constructor values are fixed, so a given instance takes the same branch on every tap.
 */
class ActionClickListener3(
    val fragment: ExploreFragment,
    val actionId: Byte
) : View.OnClickListener {

    override fun onClick(view: View) {
        val event = actionId
        val exploreFragment = fragment

        when (event) {
            0.toByte() -> {
                val adapter = exploreFragment.adapter
                // The adapter is asked for the user at the pager's current page, so the dialog
                // targets the profile on screen. A null adapter or a null user skips the tooltip
                // and the dialog.
                val existingUser = adapter?.getUserAt(exploreFragment.viewBinding.viewPager.currentItem)
                if (existingUser != null) {
                    exploreFragment.hideSpecialLikeTooltip()
                    val dialog = LikeDialog(exploreFragment.getMainActivity(), existingUser, 1.toByte())
                    dialog.listener = ChatSendCallback(exploreFragment, 11.toByte())
                    dialog.show()
                }
                // This is logged outside the null check, so the tap is recorded even when no user
                // is shown.
                val bundle = android.os.Bundle()
                exploreFragment.logEvent(bundle, "special_like_btn")
            }
            1.toByte() -> {
                // pendingLike is set before the animation starts. Branch 12 does the same but
                // passes false to playSwipeAnimation.
                exploreFragment.pendingLike = true
                exploreFragment.playSwipeAnimation(true)
            }
            2.toByte() -> {
                // An IllegalStateException thrown anywhere in this block is caught and logged with
                // the fragment's tag, so the tap ends without propagating it. The event is logged
                // only when a user was found.
                try {
                    val currentItem = exploreFragment.viewBinding.viewPager.currentItem
                    val adapter2 = exploreFragment.adapter
                    val existingUser2 =
                        adapter2?.getUserAt(currentItem)
                    if (existingUser2 != null) {
                        VoiceBloomDialog(exploreFragment.getMainActivity(), existingUser2, false, false, RegistrationBuilder(exploreFragment, existingUser2, 21.toByte())).show()
                        val bundle2 = android.os.Bundle()
                        exploreFragment.logEvent(bundle2, "main_chatgo")
                    }
                } catch (iae: IllegalStateException) {
                    StringBuilderHelper.logException(iae, exploreFragment.logTag)
                }
            }
            3.toByte() -> {
                // Opens the system location settings screen by its action string.
                val intent = android.content.Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                exploreFragment.startActivity(intent)
            }
            4.toByte() -> exploreFragment.checkPermissionsAndLoad()
            5.toByte() -> {
                // Unlike branch 2, the adapter and the user are force-unwrapped. A missing adapter
                // or an empty page throws NullPointerException, and the broad catch below prints
                // its stack trace. The event is logged before that point, so it is recorded even
                // then.
                try {
                    val bundle3 = android.os.Bundle()
                    exploreFragment.logEvent(bundle3, "swipe_profile_detail")
                    val adapter = exploreFragment.adapter!!
                    val user = adapter.getUserAt(exploreFragment.viewBinding.viewPager.currentItem)!!
                    val activity = exploreFragment.getMainActivity()
                    // The detail screen gets the user, a source string and two extra pairs:
                    // whether the user has an active explore special-like label, and the user's
                    // special-like message.
                    activity.openUserDetail(
                        user,
                        "UserActivity.Explore",
                        "isSpecialLike" to user.hasActiveExploreSpecialLikeLabel(),
                        "specialLikeMessage" to user.specialLikeMessage()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            6.toByte() -> {
                // History opens, and its event is logged, only when the application's data handler
                // returns a current user.
                if (GlobalApplication.instance.dataHandler.getMe() != null) {
                    val intent2 = android.content.Intent(exploreFragment.activity, HistoryActivity::class.java)
                    exploreFragment.startActivity(intent2)
                    val bundle4 = android.os.Bundle()
                    exploreFragment.logEvent(bundle4, "main_history")
                }
            }
            7.toByte() -> {
                exploreFragment.openFilter()
            }
            8.toByte() -> {
                val currentUser = GlobalApplication.getCurrentUser()
                if (currentUser != null) {
                    // A non-null result from isItemBoostValidDate shows the purchase dialog. A
                    // null result stores the entry point on the main activity first and then
                    // launches the purchase with "boost".
                    if (currentUser.isItemBoostValidDate() != null) {
                        PurchaseDialog(exploreFragment.getMainActivity()).show()
                    } else {
                        val mainActivity = exploreFragment.getMainActivity()
                        mainActivity.purchaseEntryPoint = "swipe_boost_purchase"
                        (exploreFragment.purchaseLauncher.value as PurchaseLauncher).launch("boost")
                    }
                }
                // The tooltip is hidden and the event is logged even when there is no current
                // user.
                exploreFragment.hideBoostTooltip()
                val bundle5 = android.os.Bundle()
                exploreFragment.logEvent(bundle5, "special_like_btn")
            }
            9.toByte() -> {
                val intent3 = android.content.Intent(exploreFragment.activity, ShopActivity::class.java)
                exploreFragment.startActivity(intent3)
                val bundle6 = android.os.Bundle()
                exploreFragment.logEvent(bundle6, "swipe_shop")
            }
            // Same action as branch 7.
            10.toByte() -> {
                exploreFragment.openFilter()
            }
            11.toByte() -> exploreFragment.showResetDialog()
            12.toByte() -> {
                exploreFragment.pendingLike = true
                exploreFragment.playSwipeAnimation(false)
            }
            // Reset option 0 closes the reset dialog if one exists, then shows the user dialog
            // with null. The bundle carries option 0, so the two reset choices can be told apart
            // in the logged events.
            13.toByte() -> {
                exploreFragment.resetDialog?.dismiss()
                exploreFragment.showUserDialog(null)
                val bundle7 = android.os.Bundle()
                bundle7.putInt("option", 0)
                exploreFragment.logEvent(bundle7, "main_reset_select")
            }
            // Reset option 1 shows a confirmation dialog bound to this fragment through
            // ResetCallback, and logs option 1.
            14.toByte() -> {
                exploreFragment.resetDialog?.dismiss()
                ResetConfirmDialog(exploreFragment.getMainActivity(), false, ResetCallback(exploreFragment, 11.toByte())).show()
                val bundle8 = android.os.Bundle()
                bundle8.putInt("option", 1)
                exploreFragment.logEvent(bundle8, "main_reset_select")
            }
            // The ?. makes this a no-op when no reset dialog exists.
            15.toByte() -> exploreFragment.resetDialog?.dismiss()
            16.toByte() -> exploreFragment.hideSpecialLikeTooltip()
            17.toByte() -> exploreFragment.hideBoostTooltip()
            18.toByte() -> NoticeDialog(exploreFragment.getMainActivity()).show()
            19.toByte() -> {
                val mainAct = exploreFragment.getMainActivity()
                // The preference defaults to false, so until it is set to true the renewal dialog
                // is shown instead of the face verification screen. The event below is logged on
                // both paths.
                val shouldShowDialog = mainAct.getAppPreferences().getBoolean("face_verification_open_dialog", false)
                if (shouldShowDialog) {
                    val faceVerificationIntent = android.content.Intent(exploreFragment.activity, FaceVerificationActivity::class.java)
                    exploreFragment.startActivity(faceVerificationIntent)
                } else {
                    val renewalDialog = RenewalDialog(exploreFragment.getMainActivity(), VerificationCallback(exploreFragment, 0.toByte()))
                    renewalDialog.show()
                }
                val bundle9 = android.os.Bundle()
                exploreFragment.logEvent(bundle9, "verification_swipe_banner_enter")
            }
            20.toByte() -> {
                // commit() writes the flag synchronously, unlike apply(). The closed state is
                // therefore stored before both the banner and its close button are set GONE.
                val prefEditor = exploreFragment.getSharedPrefs().edit()
                prefEditor.putBoolean("close_face_verification_event_user_searching", true)
                prefEditor.commit()

                val layoutFaceEvent = exploreFragment.viewBinding.faceEventLayout
                layoutFaceEvent.visibility = android.view.View.GONE

                val btnCloseFaceEvent = exploreFragment.viewBinding.faceEventCloseButton
                btnCloseFaceEvent.visibility = android.view.View.GONE
            }
            else -> {
                // Every unmatched byte lands here. Loading is shown before the request is sent
                // with an empty parameter map, and the reply is routed through
                // ApiResponseDispatcher to a filter callback holding the main activity and the
                // view model.
                val viewModel = exploreFragment.getViewModel()
                val mainActivity = exploreFragment.getMainActivity()
                mainActivity.showLoading()
                val callback = FilterRequestCallback(mainActivity, viewModel, 0.toByte())
                ApiRequester.request("/user/face/recommendation/v1", java.util.HashMap(), ApiResponseDispatcher(callback, 6.toByte()), true)
            }
        }
    }
}
