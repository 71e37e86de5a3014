/*
 * Opens a pick-one list for the tapped row's category and stores the pick as the user's MBTI or
 * constellation before asking the listener to save.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.ProfileEditAdapter
import com.quaranex.meeff.model.ProfileMbtiData

/**
 * A row of the profile editor's MBTI/constellation list (the merged listener's kind 5): the row's
 * tag is its category; a key containing "mbti" sets the MBTI, any other the constellation, and the
 * pair is saved.
 */
class ProfileMbtiClickListener(
    val adapter: ProfileEditAdapter,
    val activity: ProfileEditActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val category = view.tag as String
        val data = ProfileMbtiData(activity.remoteConfig)
        // The check is case-sensitive. A tag such as "mbti_type" routes the pick to setMBTI, while
        // a tag without "mbti" goes to setConstellation.
        ProfileKeyChooser.show(activity, data.getCategoryTitle(category), data.getKeys(category), data::getKeyTitle) { key ->
            if (category.contains("mbti", false)) adapter.user.setMBTI(key) else adapter.user.setConstellation(key)
            adapter.listener.saveField(ProfileEditActivity.ViewType.VIEW_TYPE_MBTI, null)
        }
    }
}
