/*
 * Inflates its layout in onCreate and wires the two text buttons. Each button dismisses the dialog
 * first and then calls the optional listener, so nothing is reported when no listener was given.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView

import com.quaranex.meeff.kr.R

/**
 * Asks for the microphone before Blind Match (dialog_blind_match_permission): confirm tells the
 * listener to request the permission, close only dismisses.
 */
class RecordAudioPermissionDialog(
    context: Context,
    private val listener: PermissionConfirmListener?
) : Dialog(context, R.style.AppDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_blind_match_permission, null, false)
        setContentView(view)
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame colour.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<TextView>(R.id.close_textview).setOnClickListener {
            dismiss()
            listener?.onDismiss()
        }
        view.findViewById<TextView>(R.id.confirm_textview).setOnClickListener {
            dismiss()
            // Both arguments are null; no values go with the confirmation.
            listener?.onConfirm(null, null)
        }
    }
}
