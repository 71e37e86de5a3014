/*
 * When invoked as a no-argument function, it starts the profile edit screen from the given
 * activity with a plain intent that carries no extras.
 */
package unnamed

import android.content.Intent
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.model.User

/**
 * The profile prompt's confirm (ProfileCheckCoroutine, the first commit's VoiceBloomSheetListener
 * kind 1): opens the profile editor for the user whose description or purpose is empty.
 */
class ProfileEditPromptAction(
    private val activity: BaseActivity,
    private val profile: User,
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, ProfileEditActivity::class.java))
    }
}
