/*
 * Handles the registration reply. On success it maps kind to a provider name, takes the new user's
 * id from the reply and sends the stored agreement flags under it. The callback it passes along
 * then carries the login, with id and token unchanged. On failure it hides the loading state and
 * shows the server's error message.
 */
package unnamed

import android.widget.Toast
import org.json.JSONObject

/**
 * The reply to the sign-up's registration (SignupIntroClickListener): kind names the provider (0
 * facebook, 1 google, 2 apple, 3 email). A new account first gets the terms agreements collected
 * at the start of the sign-up, then logs in with the same id and token (ImageUploadCallback's kind
 * 0), whose reply decides where the sign-up ends.
 */
class RegisterCallback(
    private val fragment: RegisterDescriptionFragment,
    private val id: String?,
    private val token: String?,
    private val tos: Boolean,
    private val privacy: Boolean,
    private val location: Boolean,
    private val marketing: Boolean,
    private val night: Boolean,
    private val age: Boolean,
    private val kind: Byte,
) : JsonCallback() {
    override fun onSuccess(response: JSONObject?) {
        // Any kind above 2, as well as 3, falls to the email provider.
        val provider = when (kind.toInt()) {
            0 -> "facebook"
            1 -> "google"
            2 -> "apple"
            else -> "email"
        }
        // The agreements are kept under the new account's id, the key the terms check reads later.
        val userId = response?.optJSONObject("user")?.optString("_id")
        RestClient.updateTos(userId, tos, privacy, location, marketing, night, age,
            ImageUploadCallback(provider, id, token, fragment))
    }

    override fun onError(code: Int, response: JSONObject?) {
        fragment.hideLoading()
        try {
            // A null response makes the !! throw. That is caught below, so no toast appears and
            // only the trace is printed.
            Toast.makeText(fragment.activity, response!!.optString("errorMessage"), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
