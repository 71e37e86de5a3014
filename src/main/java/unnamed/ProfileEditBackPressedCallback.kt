/*
 * Intercepts back on the profile edit screen and closes the screen only once the edited user's
 * description and purpose pass their checks.
 */
package unnamed

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.kr.R

/** Back on the profile edit screen (DialogBackPressedCallback's profile edit kind). */
class ProfileEditBackPressedCallback(val activity: ProfileEditActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val description = activity.viewModel_.user.description

        // The description must be 1 to 500 characters and a purpose must be chosen before
        // leaving. Each failed check shows its own toast and keeps the screen open.
        if (description.length > 500) {
            // The checks stop at the first failure. A 501-character description with no purpose
            // shows only this toast.
            Toast.makeText(activity, R.string.ids_profile_00045, Toast.LENGTH_SHORT).show()
        } else if (description.length == 0) {
            Toast.makeText(activity, R.string.ids_profile_00046, Toast.LENGTH_SHORT).show()
        } else if (activity.viewModel_.user.purpose.isEmpty()) {
            Toast.makeText(activity, R.string.ids_profile_00061, Toast.LENGTH_SHORT).show()
        } else {
            // The callback calls finish() directly instead of passing back on, because it stays
            // enabled and would catch the press again.
            activity.finish()
        }
    }
}
