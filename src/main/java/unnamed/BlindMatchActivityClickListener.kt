/*
 * BlindMatchActivity gives each view its own listener with the kind fixed at construction. A click
 * runs only that kind's branch, reading the activity's binding, view model and remote config at
 * click time.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchWebDetailActivity
import com.quaranex.meeff.feature.blindmatch.dialog.BlindMatchExitDialog
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchHelpData

import org.json.JSONObject

/**
 * BlindMatchActivity's click listener (the first commit's BlindMatchClickListener(activity, kind)):
 * the kinds the activity sets, taken from BlindMatchClickListener2's branches. 0-6 copy an ice
 * breaking message into the input, 12/13 close the flower popup, 14 asks before leaving, 15 lists
 * the channel's members, 16 opens the Blind Match help page, 17 toggles the music, 18 sends.
 */
class BlindMatchActivityClickListener(
    @JvmField val activity: BlindMatchActivity,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kind 18, and any kind not listed, falls through to sending the message.
        when (type) {
            // The clicked view must be a TextView; its text replaces what is in the input and is
            // not appended.
            0, 1, 2, 3, 4, 5, 6 -> activity.binding.messageEdit.setText((view as TextView).text)
            12, 13 -> {
                activity.binding.giftPopup.giftContainer.visibility = View.GONE
                activity.binding.giftPopup.flowerAnimation.cancelAnimation()
                // Cancelling and then setting progress to 0 leaves the flower animation at its
                // first frame.
                activity.binding.giftPopup.flowerAnimation.setProgress(0.0f)
            }
            14 -> {
                // Leaving is confirmed first; the leave request itself runs in onPause once the
                // activity is finishing.
                BlindMatchExitDialog(activity) { _, which ->
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        activity.finish()
                    }
                }.show()
            }
            15 -> {
                // An open menu dialog is dismissed before the field is replaced, so at most one is
                // tracked.
                activity.menuDialog?.dismiss()
                // The channel is read as it is now and is null until the LiveData has a value.
                val dialog = BlindMatchMenuDialog(activity, activity.viewModel.channelData.value)
                activity.menuDialog = dialog
                dialog.show()
            }
            16 -> {
                try {
                    // The remote config value must parse as a JSON object. If this or anything
                    // else in the block throws, the trace is printed and no page opens.
                    val help = BlindMatchHelpData(JSONObject(activity.remoteConfig.getString("blind_match_help_url")))
                    val intent = Intent(activity, BlindMatchWebDetailActivity::class.java)
                    intent.putExtra("title", help.getTitle())
                    intent.putExtra("url", help.getContentUrl())
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            17 -> {
                // The button's activated state is the music state; it is flipped first, and the
                // new value is passed on.
                view.isActivated = !view.isActivated
                activity.setBgmPlaying(view.isActivated, false)
            }
            else -> activity.sendMessage()
        }
    }
}
