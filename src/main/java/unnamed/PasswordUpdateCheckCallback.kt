/*
 * Works on the activity's lifecycle scope, so the coroutine is cancelled along with the activity.
 * When the reply marks an update as required, it inflates the layout, wraps it in Dialog2 through
 * an AlertDialogBuilder, attaches the close and confirm listeners, makes the dialog uncancelable
 * and shows it. Any exception along the way is printed and nothing is shown.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.lifecycleScope
import com.quaranex.meeff.activity.MainActivity
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The reply to the main screen's password update check (split out of ResponseHandler's kind 27
 * and CoroutineDispatchLambda's case 27): a required update asks the user to change the password.
 */
class PasswordUpdateCheckCallback(private val activity: MainActivity) : JsonCallback() {
    override fun onSuccess(json: JSONObject?) {
        activity.lifecycleScope.launch {
            try {
                // A null reply fails this cast, and the catch below prints the exception.
                val data = json as JSONObject
                // The dialog appears only when isRequired is true. A missing key reads as
                // false.
                if (data.optBoolean("isRequired")) {
                    val binding = FaceTalkExitDialogBinding.inflatePasswordUpdate(activity.layoutInflater)
                    val builder = AlertDialogBuilder(activity)
                    builder.setView(binding.rootView)
                    val dialog = Dialog2(builder)
                    binding.closeTextView.setOnClickListener(DialogDismissListener(dialog, 28))
                    binding.confirmTextView.setOnClickListener(DialogActionListener(dialog, activity, 2))
                    // The dialog can't be dismissed by back or outside touch, only by its
                    // buttons.
                    dialog.setCancelable(false)
                    val window = dialog.window
                    if (window != null) {
                        // The transparent window background removes the default dialog backdrop
                        // behind the inflated layout.
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    dialog.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
