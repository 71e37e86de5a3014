/*
 * The exit dialog's confirm listener finishes MainActivity; it ignores the dialog and the button
 * that was pressed.
 */
package unnamed

import android.content.DialogInterface
import com.quaranex.meeff.activity.MainActivity

/** The exit dialog's confirm button on the main screen (ConfirmListener's kind 15): leaves the app. */
class MainExitConfirmListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
