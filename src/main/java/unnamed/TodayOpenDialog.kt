/*
 * Builds the Today tab's first-open dialog. It inflates the binding, wraps it in a
 * CustomAlertDialog and fills the pager, then wires the confirm button to record the flag and
 * dismiss.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity

/**
 * Shown on the Today tab until it is confirmed: the pages of TodayOpenItems, and a confirm button
 * that stores the per-user flag TodayFragment reads ("today_open_dialog" + user id).
 */
class TodayOpenDialog(val activity: MainActivity) {
    fun show() {
        val binding = TodayOpenBinding.inflate(activity.layoutInflater)
        val builder = AlertDialogBuilder(activity)
        builder.setView(binding.root)
        val dialog = CustomAlertDialog(builder)
        binding.pager.adapter = TodayOpenAdapter(activity.layoutInflater)
        binding.confirmButton.setOnClickListener {
            // With no current user no flag is stored, but the dialog still closes. For user id 42
            // the key is today_open_dialog42.
            GlobalApplication.getCurrentUser()?.let { user ->
                activity.getPrefs().edit().putBoolean("today_open_dialog" + user.id, true).apply()
            }
            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
