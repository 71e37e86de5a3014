/*
 * Click handler that closes the confirm dialog and starts a new VoiceBloomMainActivity search,
 * carrying the result screen's optionGender.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomResultActivity

/**
 * The Voice Bloom result's "try again" confirm (ClickActionListener3's Voice Bloom kind):
 * dismisses the dialog, starts a new search with the same partner option and finishes the result
 * screen so it isn't returned to on back.
 */
class VoiceBloomRetryClickListener(
    val activity: VoiceBloomResultActivity,
    val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val intent = Intent(activity, VoiceBloomMainActivity::class.java).apply {
            // Only the gender option goes into the intent.
            putExtra("option_gender", activity.optionGender)
        }
        activity.startActivity(intent)
        // Finishing right after starting leaves the new search screen on top of whatever preceded
        // the result screen.
        activity.finish()
    }
}
