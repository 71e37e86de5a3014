/*
 * On a tap, reads the row's category from the view tag and opens a pick-one list of that
 * category's values. The pick updates the user's life styles and asks the listener to save them.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.ProfileEditAdapter
import com.quaranex.meeff.model.ProfileLifeStyle
import com.quaranex.meeff.model.ProfileLifeStyleData

/**
 * A life style row of the profile editor (CardClickListener's kind 16): the row's tag is its
 * category; the value picked from that category's list replaces the user's choice there, and the
 * life styles are saved. (The merged kind opened a category dialog the tree does not have.)
 */
class ProfileLifeStyleClickListener(
    val adapter: ProfileEditAdapter,
    val holder: ProfileCardViewHolder,
    val activity: ProfileEditActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = view.tag as String
        val data = holder.data as ProfileLifeStyleData
        ProfileKeyChooser.show(activity, data.getCategoryTitle(tag), data.getKeys(tag), data::getKeyTitle) { key ->
            val lifeStyles = adapter.user.getLifeStyles()
            // The map is read, changed at the category key and set back, so a new pick replaces
            // any earlier value for the same category.
            lifeStyles[tag] = ProfileLifeStyle(tag, key)
            adapter.user.setLifeStyles(lifeStyles)
            adapter.listener.saveField(ProfileEditActivity.ViewType.VIEW_TYPE_LIFE_STYLE, null)
        }
    }
}
