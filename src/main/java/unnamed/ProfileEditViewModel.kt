/*
 * Keeps the edited user in a view model, so the user outlives configuration changes. It also
 * offers one static call that posts a section's fields to the server.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.quaranex.meeff.model.User

/**
 * Holds the user being edited on the profile edit screen; ProfileEditHandler reads each section
 * from it and hands the section's fields to sendUpdate.
 */
class ProfileEditViewModel(val user: User) : ViewModel() {
    companion object {
        /**
         * Posts one section's fields; the server's user in the reply becomes the signed-in one, so
         * the edit shows again. The path is guessed (the code names none), after
         * /user/edit/password/update/v1.
         */
        @JvmStatic
        fun sendUpdate(params: JsonParams) {
            // The call only starts the request; the response handler deals with any result.
            RestClient.post("/user/edit/profile/v1", params, WrappedResponseHandler(null, 0), true)
        }
    }
}
