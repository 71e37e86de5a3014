/*
 * Opens the height dialog for the adapter's edited user when the height field is tapped, passing a
 * selection listener tied to the same adapter.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.activity.HeightSelectionListener
import com.quaranex.meeff.activity.ProfileEditAdapter

/**
 * The height field of the profile editor's basic info row (ClickListener's kind 5): opens the
 * height editor, whose choice HeightSelectionListener puts on the edited user and saves.
 */
class ProfileHeightClickListener(val holder: ProfileCardViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // The holder's host must be a ProfileEditAdapter; any other host makes this cast throw.
        val adapter = holder.host as ProfileEditAdapter
        ProfileHeightDialog(adapter.hostActivity, adapter.user, HeightSelectionListener(adapter, adapter.activity)).show()
    }
}
