/*
 * Click handler for two taps on the profile card, picked by kind. Kind 0 opens the detail screen
 * for the stored current user, tagged UserActivity.Me. Any other kind opens the profile editor.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ProfileEditActivity

/**
 * The my page profile card's photo (kind 0) and profile score (kind 1) taps, which the merged
 * listener passed back to the card: the photo opens the user's own profile as others see it, the
 * score opens the profile editor, where the score is raised.
 */
class MyPageCardClickListener(val holder: ProfileCardViewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The holder's host must be a MyPageNavigator, or this cast throws.
        val navigator = holder.host as MyPageNavigator
        val activity = navigator.activity
        if (kind == 0) {
            // With no current user, the tap does nothing.
            val me = GlobalApplication.instance.dataHandler.me ?: return
            activity.openUserDetail(me, "UserActivity.Me")
        } else {
            activity.startActivity(Intent(activity, ProfileEditActivity::class.java))
        }
    }
}
