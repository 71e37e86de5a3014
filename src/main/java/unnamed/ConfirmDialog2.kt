/*
 * Everything is set up in the constructor, so a caller only builds the dialog and calls show().
 * The activity must not be null, since a null one throws before the dialog exists. The listener
 * receives this dialog as its DialogInterface.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.quaranex.meeff.kr.R

/**
 * Tells the user how many rubies are missing and offers to get them: confirm reports
 * BUTTON_POSITIVE to the listener (which goes on to the purchase), cancel BUTTON_NEGATIVE; either
 * button closes the dialog first.
 */
class ConfirmDialog2(
    activity: Activity?,
    @JvmField val shortage: Int,
    @JvmField val listener: DialogInterface.OnClickListener?
) : Dialog(activity!!, R.style.AppDialogStyle) {

    /**
     * Inflated from the dialog's own layoutInflater as the properties initialize, before init
     * runs, so init can use it.
     */
    @JvmField
    val binding: DialogBinding2 = DialogBinding2.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // A transparent window leaves only the layout's own background showing.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // shortage fills the string's format argument; with shortage 30, the message carries 30.
        binding.messageText.text = context.getString(R.string.ruby_shortage_message, shortage)
        binding.cancelButton.setText(R.string.ruby_shortage_cancel)
        binding.confirmButton.setText(R.string.ruby_shortage_charge)
        binding.cancelButton.setOnClickListener {
            // dismiss comes before the listener, so the dialog is closing even if the listener
            // opens another screen or throws.
            dismiss()
            // A null listener still closes the dialog; only the report is skipped.
            listener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
        }
        binding.confirmButton.setOnClickListener {
            dismiss()
            listener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
        }
    }
}
