package unnamed

import android.app.Dialog
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.facetalk.model.FaceTalkSignalingInfo

/**
 * The dialog of an incoming Vibe Meet call; it keeps the call it rings for, so BaseActivity can
 * close the dialog of one room when that call ends.
 */
class VibeMeetDialog(val activity: BaseActivity, val callInfo: FaceTalkSignalingInfo) : Dialog(activity) {
    lateinit var binding: VibeMeetCallBinding
}
