package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import com.quaranex.meeff.model.User

/**
 * Holds the user being edited on the profile edit screen; ProfileEditHandler reads each section
 * from it and hands the section's fields to sendUpdate.
 */
class ProfileEditViewModel(val user: User) : ViewModel() {
    companion object {
        /**
         * The server path that saves a profile section is not named anywhere in the code, so the
         * fields stay on this device (the edited user) and are only logged here.
         */
        @JvmStatic
        fun sendUpdate(params: JsonParams) {
            Log.w("ProfileEditViewModel", "profile save path unknown; not sent: $params")
        }
    }
}
