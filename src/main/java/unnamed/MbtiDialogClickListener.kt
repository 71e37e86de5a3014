/*
 * Handles every tap in the MBTI and zodiac selection dialog, with kind choosing between closing,
 * applying and toggling an option. The dialog's selectedViews map holds at most one TextView per
 * category, parsed from each view's tag. Applying reads that map into the user being edited, logs
 * what changed, refreshes the MBTI row and dismisses the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.model.ProfileMbtiConstellation
import kotlin.text.StringsKt

class MbtiDialogClickListener constructor(
    val dialog: SearchDialog,
    val kind: Byte,
) : View.OnClickListener {
    /**
     * kind 0 closes the dialog, 1 applies the selection to the profile, and any other value
     * toggles the tapped option.
     */
    override fun onClick(p0: View?) {
        val functionType = kind
        val composeView: SearchDialog = dialog

        when (functionType.toInt()) {
            0 -> {
                composeView.dismiss()
                return
            }
            1 -> {
                // selectedViews is keyed by category, so one view per category is read; if two
                // non-mbti categories were held, the one iterated last would set constellation.
                val x = composeView.selectedViews

                var mbti: String = ""
                var constellation: String = ""
                var selectedView: TextView? = null
                // Each view's tag encodes a category and a key, and at most one view is kept per
                // category. Any category other than mbti is taken as the constellation. A category
                // with no selection yields an empty string.
                for (value in x.keys) {
                    selectedView = x.get(value)
                    val profile = ProfileMbtiConstellation(selectedView!!.getTag() as String)
                    if (StringsKt.I(profile.category, "mbti", false)) {
                        mbti = profile.key
                    } else {
                        constellation = profile.key
                    }
                }

                // The dialog's callback supplies the activity used for logging and the adapter
                // whose user and items are changed.
                val holder = composeView.callback
                val activity = holder.activity

                val editor = holder.editor

                val user = editor.user
                // Analytics events fire only for fields whose value actually changed.
                if (user.mbti != mbti) {
                    activity.logAnalyticsEvent(Bundle(), "profile_edit_mbti")
                }
                if (user.constellation != constellation) {
                    activity.logAnalyticsEvent(Bundle(), "profile_edit_zodiac")
                }
                // Written only after both comparisons above, which need the old values to decide
                // what to log.
                user.mbti = mbti
                user.constellation = constellation
                // Only the MBTI row is refreshed, since it shows both values.
                editor.items.updateItem(ProfileEditActivity.ViewType.VIEW_TYPE_MBTI, null)

                composeView.dismiss()
                return
            }
            else -> {
                val profile = ProfileMbtiConstellation(p0!!.getTag() as String)

                val x = composeView.selectedViews
                // The tapped option's tag gives its category. Tapping a second mbti option
                // deactivates the view stored for mbti, activates the new one and replaces the
                // entry. Tapping the stored view again deactivates it and removes the category.
                val view = x.get(profile.category) as TextView?
                if (p0 != view) {
                    if (view != null) {
                        view.setActivated(false)
                    }
                    p0.setActivated(true)
                    x.put(profile.category, p0 as TextView)
                } else {
                    p0.setActivated(false)
                    x.remove(profile.category)
                }

                return
            }
        }
    }
}
