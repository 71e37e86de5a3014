package unnamed

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkHistoryActivity

/**
 * Back on the FaceTalk history (split out of DialogBackPressedCallback's kind 6): history exit goes
 * back into a new random FaceTalk session, not to the previous screen.
 */
class FaceTalkHistoryBackCallback(private val activity: FaceTalkHistoryActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
        val intent = Intent(activity, FaceTalkActivity::class.java)
        intent.putExtra("connectType", "random")
        activity.startActivity(intent)
    }
}
