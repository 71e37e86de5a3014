/*
 * Forwards a tap to the activity's back dispatcher, so the registered back callbacks decide
 * whether the screen closes.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.activity.ProfileEditActivity

/** The profile edit screen's header buttons: they leave the screen the way the back key does. */
class ProfileEditBackClickListener(val activity: ProfileEditActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
