/*
 * Builds and shows a two-button alert that tells how many rubies are missing. Cancel only
 * dismisses it, while confirm dismisses it and then runs the action the caller passed in. Each
 * call to show inflates a fresh layout and dialog.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.quaranex.meeff.kr.R

/** Tells how many rubies are missing; its confirm button runs the action, which offers rubies. */
class RubyShortageDialog(val activity: Activity, val shortage: Int, val action: () -> Unit) {
    fun show() {
        val dialogBinding = DialogBinding2.inflate(activity.layoutInflater)
        val builder = AlertDialogBuilder(activity)
        builder.setView(dialogBinding.root)
        val dialog = CustomAlertDialog(builder)
        // shortage fills the string's format argument, so a shortage of 5 shows 5 in the message.
        dialogBinding.messageText.text = activity.getString(R.string.today_ruby_shortage, shortage)
        dialogBinding.cancelButton.setText(R.string.today_cancel)
        dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.confirmButton.setText(R.string.today_ruby_recharge)
        dialogBinding.confirmButton.setOnClickListener {
            // Dismissed before the action runs, so whatever the action opens does not sit under
            // this alert.
            dialog.dismiss()
            action()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
