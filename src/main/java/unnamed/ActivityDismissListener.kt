/*
 * Only type 1 clears callDialog; every other value, not just 0, clears incomingCallDialog, and
 * that activity field is the only state changed.
 */
package unnamed

import android.content.DialogInterface
import com.quaranex.meeff.activity.BaseActivity

/**
 * Clears the activity's reference to a dismissed incoming call dialog (0: the FaceTalk one,
 * 1: the Vibe Meet one), so a later call can ring again.
 */
class ActivityDismissListener(val activity: BaseActivity, val dialogType: Byte) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (dialogType == 1.toByte()) {
            activity.callDialog = null
        } else {
            activity.incomingCallDialog = null
        }
    }
}
