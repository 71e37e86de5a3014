/*
 * Shows a two-button permission prompt built from a layout. Only the confirm press is forwarded to
 * listener, as the positive button, and only after the dialog is dismissed. The activity is forced
 * non-null in the constructor, so passing null throws at once.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.quaranex.meeff.kr.R

/**
 * Asks for the camera before face verification (MatchDialog's face verification permission
 * mode): close dismisses it, confirm dismisses it and reports the positive button to listener.
 */
class CameraPermissionDialog(activity: Activity?, val listener: DialogInterface.OnClickListener) :
    Dialog(activity!!, R.style.AppDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_face_verification_permission, null, false)
        // A missing id is passed to ErrorReporter3.fail and then thrown, so the dialog never
        // reaches setContentView with a missing view.
        fun requireView(id: Int): View = ViewFinder.findChildViewById(id, view) ?: run {
            ErrorReporter3.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            throw NullPointerException()
        }
        val closeTextView = requireView(R.id.close_textview) as TextView
        val confirmTextView = requireView(R.id.confirm_textview) as TextView
        setContentView(view)
        closeTextView.setOnClickListener { dismiss() }
        confirmTextView.setOnClickListener {
            dismiss()
            // Passes this dialog as the interface, so a handler such as
            // CameraPermissionClickHandler sees BUTTON_POSITIVE and runs its confirm path.
            listener.onClick(this, DialogInterface.BUTTON_POSITIVE)
        }
    }
}
