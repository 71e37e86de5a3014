/*
 * Handles back on MainNoticeActivity by setting RESULT_OK before finishing, so the caller gets
 * RESULT_OK rather than the default canceled result.
 */
package unnamed

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import com.quaranex.meeff.activity.MainNoticeActivity

/** Back on the main notice screen (DialogBackPressedCallback's kind 11): closes it with RESULT_OK. */
class MainNoticeBackPressedCallback(val activity: MainNoticeActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
