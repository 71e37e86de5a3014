/*
 * Shows the sign-up step where the user types a self-introduction, plus the verification dialogs
 * and app restart used around it. onCreateView looks up each required child view. On the first
 * missing one it reports through ErrorReporter3 and returns null; otherwise it stores the views in
 * viewBinding_, which onViewCreated, onResume and onPause then read. The typed text lives in the
 * auth handler's register params under "description": onPause writes it there and onResume reads
 * it back, so it survives leaving and returning to the screen. Both verification dialogs fall back
 * to restartApp when building or showing them throws.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User

class RegisterDescriptionFragment: BaseFragment2() {
    var user: User? = null
    /**
     * Assigned in onCreateView only when every required view is found; onViewCreated, onResume and
     * onPause read it and so depend on that assignment having happened.
     */
    lateinit var viewBinding_: RegisterDescriptionBinding

    /** With an account already made, the sign-up goes on to face verification. */
    fun moveFragmentFaceVerification() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        startActivity(Intent(requireActivity(), FaceVerificationActivity::class.java))
    }

    /**
     * Relaunches the app from scratch: the package's launch intent becomes a restart task, which
     * clears the existing task, and System.exit then ends the current process so the new task
     * starts in a fresh one.
     */
    fun restartApp() {
        try {
            val mStartActivity = requireActivity().packageManager.getLaunchIntentForPackage(requireActivity().packageName)
            // mStartActivity is null when the package has no launch activity; the !! then throws,
            // and the catch below reports it instead of exiting.
            startActivity(Intent.makeRestartActivityTask(mStartActivity!!.component))
            System.exit(0)
        } catch (e: Exception) {
            ErrorReporter5.getInstance().recordException(e)
        }
    }

    fun showEmailVerificationDialog() {
        try {
            // Inflated with no parent so the dialog builder can take it as its view; the cast
            // below assumes the layout's root is a LinearLayout.
            val root = layoutInflater.inflate(R.layout.dialog_email_verification_required, null, false)
            // A missing confirm view is turned into an exception here, which the catch below
            // handles by restarting the app.
            val confirmTextView = ViewFinder.findChildViewById(R.id.confirm_textview, root) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.confirm_textview))
            val alert = AlertDialogBuilder(requireActivity())
            alert.setView(root as LinearLayout)
            val dialog: Dialog2 = Dialog2(alert)
            // Kind 1 marks the email flow; showPhoneVerificationDialog passes 0 to the same
            // listener class along with its own dialog.
            confirmTextView.setOnClickListener(OnVerificationButtonClickListener(this,dialog,1))
            // Not cancelable, so a back press or an outside tap does not dismiss it.
            dialog.setCancelable(false)
            if (dialog.window != null) {
                // A transparent window background lets only the inflated layout's own drawing
                // show, not the default dialog frame.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.show()
            logAnalyticsEvent(null, "signup_complete_email_view")
        } catch (e: Exception) {
            // Any failure while building or showing the dialog, including the missing-view
            // exception above, relaunches the app rather than leaving the screen without the
            // dialog.
            restartApp()
            return
        }
    }

    /**
     * Same flow as showEmailVerificationDialog, with the phone layout, listener kind 0 and its own
     * analytics event.
     */
    fun showPhoneVerificationDialog() {

        try {
            val root = layoutInflater.inflate(R.layout.dialog_phone_verification_required, null, false)
            val confirmTextView = ViewFinder.findChildViewById(R.id.confirm_textview, root) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.confirm_textview))
            val alert = AlertDialogBuilder(requireActivity())
            alert.setView(root as LinearLayout)
            val dialog: Dialog2 = Dialog2(alert)
            confirmTextView.setOnClickListener(OnVerificationButtonClickListener(this,dialog,0))
            dialog.setCancelable(false)
            if (dialog.window != null) {
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.show()
            logAnalyticsEvent(null, "signup_complete_mobile_view")
        } catch (e: Exception) {
            restartApp()
            return
        }
    }

    /**
     * Each lookup below reports the first missing id and returns null, so no binding is built from
     * a partial layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_register_description, container, false)

        view.run {
            val backTextView = ViewFinder.findChildViewById(R.id.back_textview, this) as TextView? ?: let {
                ErrorReporter3.fail("Missing required view with ID: " + resources.getResourceName(R.id.back_textview))
                return null
            }
            val counterOverflowTextview = ViewFinder.findChildViewById(R.id.counter_overflow_textview, this) as TextView? ?: let {
                ErrorReporter3.fail("Missing required view with ID: " + resources.getResourceName(R.id.counter_overflow_textview))
                return null
            }
            // Only checked for presence; the root view is what the binding keeps
            ViewFinder.findChildViewById(R.id.main_container, this) as LinearLayout? ?: let {
                ErrorReporter3.fail("Missing required view with ID: " + resources.getResourceName(R.id.main_container))
                return null
            }
            val nextTextView = ViewFinder.findChildViewById(R.id.next_textview, this) as TextView? ?: let {
                ErrorReporter3.fail("Missing required view with ID: " + resources.getResourceName(R.id.next_textview))
                return null
            }
            val stepProgressbar = ViewFinder.findChildViewById(R.id.step_progressbar, this) as ProgressBar? ?: let {
                ErrorReporter3.fail("Missing required view with ID: " + resources.getResourceName(R.id.step_progressbar))
                return null
            }
            val textInputEditText = ViewFinder.findChildViewById(R.id.text_input_edit_text, this) as TextInputEditText? ?: let {
                ErrorReporter3.fail("Missing required view with ID: " + resources.getResourceName(R.id.text_input_edit_text))
                return null
            }
            val textIntputLayout = ViewFinder.findChildViewById(R.id.text_intput_layout, this) as TextInputLayout? ?: let {
                ErrorReporter3.fail("Missing required view with ID: " + resources.getResourceName(R.id.text_intput_layout))
                return null
            }
            // The inflated root itself is assumed to be a LinearLayout; this cast throws
            // ClassCastException otherwise.
            val root = this as LinearLayout
            viewBinding_ = RegisterDescriptionBinding(
                root,
                backTextView,
                counterOverflowTextview,
                nextTextView,
                stepProgressbar,
                textInputEditText,
                textIntputLayout
            )
            // Returning from inside run leaves onCreateView directly with the root as its view.
            return root
        }
    }

    override fun onPause() {
        super.onPause()
        // Stored under the same key that onResume reads, so the text typed so far is put back when
        // the fragment resumes.
        GlobalApplication.instance.authHandler.setRegisterParamString("description", (viewBinding_.textInputEditText as TextInputEditText).getText().toString())
    }

    /**
     * Refills the field from the stored "description" value and focuses it. The next view is
     * enabled only when the restored text is non-empty; for example, an empty stored value leaves
     * it disabled.
     */
    override fun onResume() {
        super.onResume()
        (viewBinding_.textInputEditText as TextInputEditText).setText(GlobalApplication.instance.authHandler.getRegisterParamString("description"))
        (viewBinding_.textInputEditText as TextInputEditText).requestFocus()
        (viewBinding_.nextTextView as TextView).setEnabled((viewBinding_.textInputEditText as TextInputEditText).getText().toString().length > 0)
    }

    /**
     * Max and progress are set to the same value, 11 for the "email" registering type and 10
     * otherwise, so this step fills the bar. Back and next share SignupIntroClickListener with
     * kinds 0 and 1, and text changes go to DescriptionTextWatcher.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewBinding_.stepProgressBar as ProgressBar).setMax(if ("email" == GlobalApplication.instance.authHandler.getRegisteringType()) 11 else 10)
        (viewBinding_.stepProgressBar as ProgressBar).setProgress(if ("email" == GlobalApplication.instance.authHandler.getRegisteringType()) 11 else 10)
        (viewBinding_.backTextView as TextView).setOnClickListener(SignupIntroClickListener(this,0))
        (viewBinding_.nextTextView as TextView).setOnClickListener(SignupIntroClickListener(this,1))
        (viewBinding_.textInputEditText as TextInputEditText).addTextChangedListener(DescriptionTextWatcher(this))
        logAnalyticsEvent(null, "signup_introduce")
        // The second event carries the registering type under "account".
        val bundle = Bundle()
        bundle.putString("account", GlobalApplication.instance.authHandler.getRegisteringType())
        logAnalyticsEvent(bundle, "signup_selfintroduction_view")
    }
}
