/*
 * Reacts to a back press in one of many screens, choosing the behaviour by the kind byte fixed at
 * construction and casting the stored target to the type that kind expects, so a kind paired with
 * the wrong target throws ClassCastException. The constructor taking a BackPressHandler uses kind
 * 12 and starts disabled, so its owner must enable it; the one taking any object and a kind starts
 * enabled. Depending on kind, a press finishes an activity, shows a non-cancelable confirmation
 * dialog, steps a view back, or checks edit input before leaving.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.activity.OnBackPressedCallback
import co.vellezo.offerwall.base.ui.T3
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.EmailAuthActivity
import com.quaranex.meeff.activity.ExploreFilterActivity
import com.quaranex.meeff.activity.LoginBranchActivity
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.activity.MainNoticeActivity
import com.quaranex.meeff.activity.PhoneAuthActivity
import com.quaranex.meeff.activity.PhoneAuthWebActivity
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.RubyRechargeActivity
import com.quaranex.meeff.activity.SplashActivity
import com.quaranex.meeff.activity.UserDetailActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkHistoryActivity
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationMatchActivity
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity
import com.quaranex.meeff.feature.voicebloom.fragment.VoiceBloomFindFragment
import com.quaranex.meeff.feature.voicebloom.fragment.VoiceBloomLoadingFragment
import com.quaranex.meeff.feature.voicebloom.fragment.VoiceBloomMainFragment
import com.quaranex.meeff.fragment.FacebookRecoveryConfirmFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.Logg

/**
 * Every instance holds exactly one target and one kind for its whole life; nothing here changes
 * either after construction.
 */
internal class DialogBackPressedCallback private constructor(
    private val kind: Byte,
    private val target: Any,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    /**
     * Starts disabled, unlike the other constructor, so the back press reaches this handler only
     * once the caller sets isEnabled to true.
     */
    constructor(handler: BackPressHandler) : this(12, handler, false)

    constructor(o: Any, kind: Byte) : this(kind, o, true)

    /**
     * Each branch handles the press itself; while this callback is enabled the dispatcher does not
     * fall back to default back handling, so branches that neither finish nor dismiss leave the
     * screen open.
     */
    override fun handleOnBackPressed() {
        when (kind.toInt()) {
            0 -> {
                // Kind 0 builds a confirmation over the purchase dialog using its host activity,
                // which must be a BaseActivity.
                val dialog = target as RubyPurchaseDialog
                val cw = DialogBinding2.inflate(dialog.layoutInflater)
                val t = dialog.activity as BaseActivity
                val av = AlertDialogBuilder(t)
                val ev = StringHelper.createViewWrapper(av, cw.root, av)
                cw.messageText.text = t.getString(R.string.ids_renewal_01145)
                cw.cancelButton.text = t.getString(R.string.ids_blind_match_00084)
                cw.cancelButton.setOnClickListener(ActionClickListener(ev, dialog, 26))
                cw.confirmButton.text = t.getString(R.string.ids_blind_match_00085)
                cw.confirmButton.setOnClickListener(DialogDismissListener(ev, 4))
                // Not cancelable, so a tap outside or a back press does not close it.
                ev.setCancelable(false)
                StringHelper.showColoredDialog(0, ev.window!!, ev)
            }

            1 -> {
                var iw: LoungeDialogBinding? = null
                val activity = target as EmailAuthActivity

                // Any Exception from inflating, the binding checks or showing the dialog is
                // logged, and the press then does nothing visible.
                try {
                    val view = activity.layoutInflater.inflate(R.layout.dialog_email_auth_exit, null, false)

                    // If either TextView is missing, iw stays null, so unless fail throws first,
                    // the iw!! below throws and control goes to the catch.
                    val close_textview = TextViewR.findChildView(R.id.close_textview, view) as TextView?
                    if (close_textview != null) {
                        val confirm_textview = TextViewR.findChildView(R.id.confirm_textview, view) as TextView?
                        if (confirm_textview != null) {
                            iw = LoungeDialogBinding(view as LinearLayout, close_textview, confirm_textview)
                        } else {
                            val missingId = R.id.confirm_textview
                            val name = view.resources.getResourceName(missingId)
                            Preconditions3.fail("Missing required view with ID: $name")
                        }
                    } else {
                        val missingId = R.id.close_textview
                        val name = view.resources.getResourceName(missingId)
                        Preconditions3.fail("Missing required view with ID: $name")
                    }

                    val av = AlertDialogBuilder(activity)
                    av.setView(iw!!.root)
                    val ev = Dialog2(av)

                    iw.closeTextView.setOnClickListener(ActionClickListener(activity, ev))
                    iw.confirmTextView.setOnClickListener(DialogDismissListener(ev, 5))
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    ev.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    ev.show()

                } catch (e: Exception) {
                    Logg.e(activity.logTag, e.localizedMessage)
                    e.printStackTrace()
                }
            }

            // Kind 2 only launches ExploreFilterLambda in the scope from LifecycleScopeProvider;
            // nothing here finishes the activity.
            2 -> CoroutineLauncher.launch(
                LifecycleScopeProvider.scopeOf(target as ExploreFilterActivity),
                null,
                null,
                ExploreFilterLambda(target, null, 0),
                3
            )

            3 -> {
                val activity = target as FaceTalkActivity

                try {
                    // For a random call with neither the idle nor the connected fragment present,
                    // the call is disconnected and the method returns before finish; in every
                    // other case, including a lookup that throws, the activity finishes.
                    if ("random" == activity.connectType) {
                        val currentFragment = activity.supportFragmentManager.findFragmentByTag("idle") as IdleFragment?
                        val currentFragment2 = activity.supportFragmentManager.findFragmentByTag("connected") as ConnectedFragment?

                        if (currentFragment2 == null && currentFragment == null) {
                            activity.disconnectCall("normal", ActivityTask(activity, 18))
                            return
                        }
                    }

                } catch (e: Exception) {
                    // Reported exceptions don't stop the press: control still reaches finish
                    // below.
                    ErrorReporter5.getInstance().recordException(e)
                }

                activity.finish()
            }

            4 -> (target as ConnectedFragment).onBackPressed()

            // The dismiss callback, if set, runs before the dialog is dismissed.
            5 -> {
                val ft = target as LoadingDialog
                ft.dismissCallback?.invoke()
                ft.dismiss()
            }

            // Kind 6 replaces the history screen with a random FaceTalk session: finish is called
            // first, then the new activity starts with connectType set to random.
            6 -> {
                val activity = target as FaceTalkHistoryActivity
                activity.finish()
                val intent = Intent(activity, FaceTalkActivity::class.java)
                intent.putExtra("connectType", "random")
                activity.startActivity(intent)
            }

            7 -> {
                val activity = target as FaceVerificationMatchActivity
                val cw = DialogBinding2.inflate(activity.layoutInflater)

                val av = AlertDialogBuilder(activity)
                val ev = StringHelper.createViewWrapper(av, cw.root, av)

                cw.messageText.setText(R.string.ids_renewal_01521)
                cw.cancelButton.setText(R.string.ids_renewal_01523)
                cw.cancelButton.setOnClickListener(FaceVerificationClickListener(activity, 0))
                cw.confirmButton.setText(R.string.ids_renewal_01522)
                cw.confirmButton.setOnClickListener(DialogDismissListener(ev, 15))

                val window = ev.window
                if (window != null) {
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                // Not cancelable, so back presses while the confirmation is up do not close it.
                ev.setCancelable(false)
                ev.show()
            }

            // Throws NullPointerException if the fragment is no longer attached to an activity;
            // kinds 23 and 24 share this precondition.
            8 -> (target as FacebookRecoveryConfirmFragment).activity!!.finish()

            9 -> (target as LoginBranchActivity).finishAffinity()

            10 -> {
                val activity = target as MainActivity
                // The BindingHolder is created and wired once, then cached on the activity, so
                // later presses reuse the same instance and its listeners.
                var bindingHolder: BindingHolder? = activity.unusedHelper

                if (bindingHolder == null) {
                    bindingHolder = BindingHolder(activity)
                    activity.unusedHelper = bindingHolder
                    val mo = ClickHandler()
                    bindingHolder.secondaryListener = ChatYouClickListener(mo, bindingHolder)
                    val ol = ConfirmListener(activity, 15)
                    bindingHolder.primaryListener = ActionClickListener(ol, bindingHolder, 16)
                }

                bindingHolder.show()
            }

            11 -> {
                val activity = target as MainNoticeActivity
                // -1 is Activity.RESULT_OK, which the caller receives before the activity
                // finishes.
                activity.setResult(-1)
                activity.finish()
            }

            // Used by the BackPressHandler constructor; all behaviour comes from handleBack.
            12 -> (target as BackPressHandler).handleBack()

            // Kind 13 passes this callback to the stored function, giving that function access to
            // the callback itself, such as its isEnabled flag.
            13 -> (target as (Any?) -> Any?).invoke(this)

            14 -> {
                val activity = target as PhoneAuthActivity
                var cw: CrossFilterBinding2? = null

                // While the flipper shows the input page, the press logs an exit event and shows
                // an exit dialog; on any later page it re-enables the request button, restores its
                // texts, removes timerRunnable from the timer view so it no longer runs, and flips
                // back one page.
                if ((activity.binding.viewFlipper as ViewFlipper).currentView == (activity.binding.inputScrollView as ScrollView)) {
                    activity.logEvent(null as Bundle?, "signup_mobile_verification_exit")

                    try {

                        val view = activity.layoutInflater.inflate(R.layout.dialog_phone_auth_exit, null, false)

                        val close_textview = TextViewR.findChildView(R.id.close_textview, view) as TextView?

                        if (close_textview != null) {
                            val confirm_textview = TextViewR.findChildView(R.id.confirm_textview, view) as TextView?
                            if (confirm_textview != null) {
                                cw = CrossFilterBinding2(view as LinearLayout, close_textview, confirm_textview)
                            } else {
                                val missingId = R.id.confirm_textview
                                val name = view.resources.getResourceName(missingId)
                                Preconditions3.fail("Missing required view with ID: $name")
                            }
                        } else {
                            val missingId = R.id.close_textview
                            val name = view.resources.getResourceName(missingId)
                            Preconditions3.fail("Missing required view with ID: $name")
                        }

                        val av = AlertDialogBuilder(activity)
                        // As in kind 1, a missing TextView leaves cw null and the failure ends in
                        // the catch.
                        av.setView(cw!!.root)
                        val ev = Dialog2(av)

                        cw.closeTextView.setOnClickListener(ActionClickListener4(activity, ev, 6))
                        cw.confirmTextView.setOnClickListener(DismissClickListener(ev, 4))
                        ev.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        ev.show()
                    } catch (e: Exception) {
                        Logg.e(activity.logTag, e.localizedMessage)
                        e.printStackTrace()

                    }
                } else {
                    (activity.binding.requestTextView as TextView).setEnabled(true)
                    (activity.binding.requestTextView as TextView).setText(R.string.ids_renewal_00100)
                    (activity.binding.descriptionTextView as TextView).setText(R.string.ids_renewal_00099)
                    (activity.binding.timerTextView as TextView).removeCallbacks(activity.timerRunnable)
                    (activity.binding.viewFlipper as ViewFlipper).showPrevious()
                }
            }

            15 -> {
                val activity = target as PhoneAuthWebActivity
                // Back is ignored while isAuthInProgress is true; the activity stays open and
                // nothing else happens.
                if (!activity.isAuthInProgress) activity.finish()
            }

            16 -> {
                val activity = target as ProfileEditActivity
                val z = activity.viewModel
                val description = z.editingProfile.description

                // Leaving is allowed only for a description of 1 to 500 characters and a non-empty
                // purpose; for example 501 characters shows ids_profile_00045, an empty one
                // ids_profile_00046, and 120 characters with no purpose ids_profile_00061.
                // Duration 0 is Toast.LENGTH_SHORT.
                if (description.length > 500) {
                    Toast.makeText(activity, R.string.ids_profile_00045, 0).show()
                    
                } else if (description.length == 0) {
                    Toast.makeText(activity, R.string.ids_profile_00046, 0).show()

                } else {
                    val z1 = activity.viewModel

                    if (z1.editingProfile.purpose.isEmpty()) {
                        Toast.makeText(activity, R.string.ids_profile_00061, 0).show()

                    } else {
                        activity.finish()
                    }
                }
            }

            17 -> {
                val oh = target as AnalyticsMetadataSerde

                // Page 0 dismisses; pages 1 and 2 call g with 0, passing true and false
                // respectively; any other page leaves the press without effect.
                when (oh.requireBinding().viewPager.currentItem) {
                    0 -> oh.dismiss()

                    1 -> oh.requireBinding().viewPager.g(0, true)

                    2 -> oh.requireBinding().viewPager.g(0, false)
                }
            }

            18 -> {
                val sj = target as VoiceEditDialog

                // An activated done button leads to the exit confirmation with ids_profile_00071
                // instead of dismissing; otherwise the dialog closes at once.
                if (sj.requireBinding().header.doneButton.isActivated) {
                    val string = sj.ownerContext.getString(R.string.ids_profile_00071)
                    sj.showExitConfirm(string)

                } else {
                    sj.dismiss()
                }
            }

            19 -> {
                val activity = target as RubyRechargeActivity
                // 0 is Activity.RESULT_CANCELED, reported to the caller before finishing.
                activity.setResult(0)
                activity.finish()
            }

            20 -> {
                val jy = target as LikeDialog
                val cw = DialogBinding2.inflate(jy.layoutInflater)
                val t = jy.activity
                val av = AlertDialogBuilder(t)
                val ev = StringHelper.createViewWrapper(av, cw.root, av)
                cw.messageText.setText(R.string.ids_renewal_01871)
                cw.cancelButton.setText(R.string.btn_no)
                cw.cancelButton.setOnClickListener(DismissClickListener(ev, 17))
                cw.confirmButton.setText(R.string.btn_yes)
                cw.confirmButton.setOnClickListener(ActionClickListener4(ev, jy, 21))
                val window = ev.window
                if (window != null) {
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                ev.show()
                // The cancel event is logged as soon as the dialog appears, whichever button is
                // then pressed.
                t.logEvent(Bundle(), "special_message_cancel")
            }

            // finishAffinity closes this activity and those below it in the same task, as in kind
            // 9.
            21 -> (target as SplashActivity).finishAffinity()

            22 -> (target as UserDetailActivity).closeWithAnimation()

            23 -> (target as VoiceBloomFindFragment).activity!!.finish()

            24 -> (target as VoiceBloomLoadingFragment).activity!!.finish()

            25 -> {
                // Kind 25 does not finish anything: it sets the call state to false on the host,
                // which must be a VoiceBloomMainActivity, then logs the exit event.
                val fragment = target as VoiceBloomMainFragment
                (fragment.activity as VoiceBloomMainActivity).updateCallState(false)
                fragment.logFragmentEvent(Bundle(), "vb_call_exit")
            }

            else -> (target as T3).F()
        }
    }
}
