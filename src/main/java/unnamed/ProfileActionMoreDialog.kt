/*
 * Builds the dialog in onCreate in a fixed order: window attributes, then the inflated layout,
 * then the two required text views, then the content and listeners. A missing view throws a
 * NullPointerException naming its resource, so the dialog is never shown half-wired.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

/**
 * The prompt to complete the profile (dialog_profile_action_more; MatchDialog's mode 3, split for
 * the main screen's ProfileCheckCoroutine): close dismisses it, confirm dismisses it and runs the
 * action.
 */
class ProfileActionMoreDialog(
    @JvmField val activity: BaseActivity,
    @JvmField val action: () -> Unit,
) : Dialog(activity, R.style.AppDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the window's attributes with a fresh LayoutParams in which only the
        // animation style is set, so every other attribute takes its default value.
        val attributes = WindowManager.LayoutParams().apply {
            windowAnimations = R.style.AnimationPopupStyle
        }
        // The window exists once super.onCreate has run.
        window!!.attributes = attributes
        val view = layoutInflater.inflate(R.layout.dialog_profile_action_more, null, false)
        // The lookup is given the inflated root, so only that subtree is searched.
        val closeTextView = ViewFinder.findChildViewById(R.id.close_textview, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.close_textview))
        val confirmTextView = ViewFinder.findChildViewById(R.id.confirm_textview, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.confirm_textview))
        // The layout's root must be a LinearLayout; any other root type throws ClassCastException
        // here.
        setContentView(view as LinearLayout)
        closeTextView.setOnClickListener { dismiss() }
        confirmTextView.setOnClickListener {
            // dismiss runs before action, so the dialog is already closing even if action throws.
            dismiss()
            action()
        }
    }
}
