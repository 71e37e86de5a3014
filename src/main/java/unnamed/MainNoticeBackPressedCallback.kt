package unnamed

import androidx.activity.OnBackPressedCallback
import com.quaranex.meeff.activity.MainNoticeActivity

/** Back on the main notice screen (DialogBackPressedCallback's kind 11): closes it with RESULT_OK. */
class MainNoticeBackPressedCallback(val activity: MainNoticeActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Result -1 is RESULT_OK.
        activity.setResult(-1)
        activity.finish()
    }
}
