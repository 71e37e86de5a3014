/*
 * Sets up the incoming call dialog at construction. It shows the partner's name from binding and
 * attaches a reject listener of kind 0 and an accept listener of kind 1, both given this dialog.
 * activity and callInfo stay public so those listeners and other code can read them.
 */
package unnamed

import android.app.Dialog
import android.widget.TextView
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.facetalk.model.FaceTalkSignalingInfo
import com.quaranex.meeff.kr.R

/**
 * The dialog of an incoming Vibe Meet call; it keeps the call it rings for, so BaseActivity can
 * close the dialog of one room when that call ends.
 */
class VibeMeetDialog(val activity: BaseActivity, val callInfo: FaceTalkSignalingInfo, @JvmField val binding: CallDialogArgs) : Dialog(activity) {
    init {
        setContentView(R.layout.dialog_vibe_meet_call)
        findViewById<TextView>(R.id.vibe_meet_call_name_textview).text = binding.partnerName
        findViewById<TextView>(R.id.vibe_meet_call_reject_textview).setOnClickListener(VibeMeetDialogClickListener(this, 0.toByte()))
        findViewById<TextView>(R.id.vibe_meet_call_accept_textview).setOnClickListener(VibeMeetDialogClickListener(this, 1.toByte()))
        // Not cancelable, so the back key and taps outside do not close it. Only the two buttons
        // or code can.
        setCancelable(false)
    }
}
