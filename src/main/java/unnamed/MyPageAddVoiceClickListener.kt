/*
 * Handles the voice button on the user's profile card. It opens the profile editor with a scroll
 * extra and logs my_add_voice with an empty bundle. An activated button does nothing.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quaranex.meeff.activity.ProfileEditActivity

/**
 * The my page profile card's voice button (CardClickListener's kind 13): without a registered
 * voice, it opens the profile editor scrolled to the voice row.
 */
class MyPageAddVoiceClickListener(
    val holder: ProfileCardViewHolder,
    val navigator: MyPageNavigator,
    val fragment: MyInfoFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = navigator.context
        // The cast throws ClassCastException if the holder was built with another binding type.
        val binding = holder.binding as ProfileBinding2
        // Runs only while the add-voice button is not activated. The edit screen is asked to
        // scroll to position 5.
        if (!binding.voiceButton.isActivated) {
            context.startActivity(Intent(context, ProfileEditActivity::class.java).apply {
                putExtra("scrollToPosition", 5)
            })
            // Logging follows the launch and happens only in the same branch.
            fragment.logEvent(Bundle(), "my_add_voice")
        }
    }
}
