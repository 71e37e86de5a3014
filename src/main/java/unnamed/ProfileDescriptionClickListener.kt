/*
 * Handles both dialog buttons with one class. Every kind dismisses, and only kind 1 first copies
 * the typed text to the user and saves it. The analytics event fires only when the text differs
 * from the stored description. The compare must run before the assignment, since after it the two
 * would always match.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.quaranex.meeff.activity.ProfileEditActivity

/**
 * The description editor's buttons (ProfileEditDialog2; the merged ProfileEditClickListener's
 * kinds for it): 0 closes it, 1 puts the typed text on the edited user, saves it and closes.
 */
class ProfileDescriptionClickListener(val dialog: ProfileEditDialog2, val kind: Byte) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind.toInt() == 1) {
            val editor = dialog.callback.editor
            val text = dialog.getBinding().editText.text.toString()
            if (editor.user.description != text) {
                dialog.callback.activity.logAnalyticsEvent(Bundle(), "profile_edit_description")
            }
            editor.user.description = text
            editor.listener.saveField(ProfileEditActivity.ViewType.VIEW_TYPE_DESCRIPTION, null)
        }
        dialog.dismiss()
    }
}
