/*
 * Both callbacks hide the loading indicator before anything else, so no path leaves it showing.
 * onError branches on errorCode first and returns from the branches that handle the account state.
 * Only bodies whose code matches none of them reach the message dialog. That dialog is built from
 * the login-error layout, filled with errorMessage and given a dismiss listener on its first view.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.quaranex.meeff.kr.R
import org.json.JSONObject

/**
 * The e-mail login's reply (LoginFragment; split out of ResponseHandler's kind 24; its loading
 * dialog is BaseFragment2's): on success the typed password is cleared and the login screen
 * closes with its result; an account that needs another step (verification, inspection, a
 * pending device) closes it too, a blocked pending device is told so, any other error shows the
 * server's message.
 */
class EmailLoginReply(private val target: LoginFragment) : JsonCallback() {

    override fun onError(code: Int, json: JSONObject?) {
        target.apply {
            hideLoading()
            // A null body only hides the dialog and shows nothing else.
            if (json != null) {
                // optString gives an empty string when errorCode is absent, so such bodies skip
                // both branches and go on to the message path.
                when(json.optString("errorCode")) {
                    "EmailVerificationRequired",
                    "InspectionApprovalRequired",
                    "PhoneVerificationRequired",
                    "SecuredPendingDevice" -> {
                        finishWithResult()
                        // The early return keeps the generic error dialog from also
                        // showing.
                        return
                    }
                    "BlockedPendingDevice" -> {
                        Toast.makeText(activity, R.string.ids_renewal_01190, Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                }
                val errorMessage = json.optString("errorMessage")
                // Anything thrown while building or showing the dialog, such as requireActivity
                // without an attached activity, is printed and goes no further than this catch.
                try {
                    // An empty errorMessage shows no dialog at all.
                    if (!TextUtils.isEmpty(errorMessage)) {
                        val binding = EditDialogViews.inflateLoginError(layoutInflater)
                        val builder = AlertDialogBuilder(requireActivity())
                        builder.setView(binding.root)
                        val dialog = Dialog2(builder)
                        binding.second.text = errorMessage
                        // Tapping the error layout's first view closes the dialog through
                        // DialogDismissListener.
                        binding.first.setOnClickListener(
                            DialogDismissListener(
                                dialog,
                                22.toByte()
                            )
                        )
                        // A zero colour is fully transparent, so only the inflated
                        // layout's own background shows.
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // transparent background
                        dialog.show()
                    }
                } catch(e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onSuccess(json: JSONObject?) {
        target.apply {
            // The typed field is cleared before leaving so it does not persist.
            viewBinding.run { ((pwEditText as TextInputEditText).text)?.clear() }
            hideLoading()
            finishWithResult()
        }
    }
}
