/*
 * Handles clicks in the job and education dialog, where actionType picks the role: 0 dismisses, 1
 * saves, 2 toggles a job choice and any other value toggles an education choice. The current
 * choices live in the dialog's jobView and educationView, and on confirm their tag strings become
 * the saved values.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.quaranex.meeff.activity.ProfileEditActivity

class ProfileEditClickListener(
    val dialog: ProfileJobEducationDialog,
    val actionType: Byte,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType.toInt()) {
            0 /* cancel */ -> {
                dialog.dismiss()
            }
            1 /* confirm */ -> {
                // No selection, or a tag that is not a String, saves as an empty string.
                val job = dialog.jobView?.tag as? String ?: ""
                val education = dialog.educationView?.tag as? String ?: ""
                val target = dialog.target
                val activity = target.activity
                val editor = target.editor
                val user = editor.user
                // The change checks must run before user is overwritten below, so an analytics
                // event is logged only for a field that actually changed.
                if (user.job != job) {
                    activity.logAnalyticsEvent(Bundle(), "profile_edit_job")
                }
                if (user.education != education) {
                    activity.logAnalyticsEvent(Bundle(), "profile_edit_education")
                }
                user.job = job
                user.education = education
                // Both fields are saved together under the single key jobAndEducation.
                editor.listener.saveField(ProfileEditActivity.ViewType.VIEW_TYPE_BASIC_INFO, "jobAndEducation")
                dialog.dismiss()
            }
            2 /* jobItem */ -> {
                // The old choice is always deactivated first; tapping the chosen item again clears
                // it, and tapping another item makes that item the active choice.
                dialog.jobView?.isActivated = false
                if (view != dialog.jobView) {
                    val textView = view as TextView
                    dialog.jobView = textView
                    textView.isActivated = true
                } else {
                    dialog.jobView = null
                }
            }
            else /* educationItem */ -> {
                // Works like the job branch: tapping the chosen item again clears it, and tapping
                // another makes it the active choice.
                dialog.educationView?.isActivated = false
                if (view != dialog.educationView) {
                    val textView = view as TextView
                    dialog.educationView = textView
                    textView.isActivated = true
                } else {
                    dialog.educationView = null
                }
            }
        }
    }
}
