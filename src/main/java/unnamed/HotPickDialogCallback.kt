/*
 * Serves as a callback for HotPickMainActivity: kind 0 toggles the loading indicator from a
 * Boolean argument, and any other kind ignores its argument and shows an exit confirmation dialog
 * over the activity.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity
import com.quaranex.meeff.kr.R

internal class HotPickDialogCallback(private val activity: HotPickMainActivity, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind.toInt()) {
            // A null argument counts as false and hides the indicator.
            0 -> if (p1 as Boolean? == true) {
                activity.showLoading()
            } else {
                activity.hideLoading()
            }

            else -> {
                val binding = DialogBinding2.inflate(activity.layoutInflater)
                val builder = AlertDialogBuilder(activity)
                val dialog = StringHelper.createViewWrapper(builder, binding.root, builder)

                binding.messageText.setText(R.string.ids_renewal_01832)
                binding.confirmButton.setText(R.string.ids_renewal_01523)
                // Dismisses before finishing so the dialog is closed while its activity still
                // exists.
                binding.confirmButton.setOnClickListener { dialog.dismiss(); activity.finish() }
                binding.cancelButton.setText(R.string.btn_cancel)
                binding.cancelButton.setOnClickListener(DialogDismissListener(dialog, 18))
                val window = dialog.window
                if (window != null) {
                    // Transparent so only the inflated layout is drawn.
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                dialog.show()
            }
        }
    }
}
