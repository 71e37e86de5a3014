package unnamed

import android.view.View
import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetSettingInfo
import com.quaranex.meeff.kr.R
import org.json.JSONObject

/**
 * The FaceTalk user profile's Vibe Meet counts, read when the screen comes from Vibe Meet
 * (FaceTalkHolder's kind 2, split out of that R8-merged callback for ChatProfileAdapter's profile
 * card): the Vibe Meets left (the server's count less the user's item count), "none" when there
 * are none at all, "used up" when the item used them all.
 */
class FaceTalkVibeMeetCallback(@JvmField val holder: FaceTalkProfileViewHolder) : JsonCallback() {
    override fun onSuccess(json: JSONObject?) {
        val binding = holder.binding
        val activity = holder.adapter.activity
        try {
            val info = Gson().fromJson(json.toString(), VibeMeetSettingInfo::class.java)
            val vibeMeetItem = GlobalApplication.instance.dataHandler.getMe().getVibeMeetItem()
            if (vibeMeetItem == null) {
                binding.ticketTitleTextView.text = String.format(activity.getString(R.string.ids_voice_bloom_00025), info.itemVibemeetCount)
                binding.ticketTitleTextView.visibility = if (info.itemVibemeetCount > 0) View.VISIBLE else View.GONE
                binding.freeTitleTextView.visibility = if (info.itemVibemeetCount == 0) View.VISIBLE else View.GONE
                binding.rubyTitleTextView.visibility = View.GONE
            } else {
                val remaining = info.itemVibemeetCount - vibeMeetItem.count
                binding.ticketTitleTextView.text = String.format(activity.getString(R.string.ids_voice_bloom_00025), remaining)
                binding.ticketTitleTextView.visibility = if (remaining > 0) View.VISIBLE else View.GONE
                binding.freeTitleTextView.visibility = View.GONE
                binding.rubyTitleTextView.visibility = if (remaining <= 0) View.VISIBLE else View.GONE
            }
            binding.vibeMeetLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
