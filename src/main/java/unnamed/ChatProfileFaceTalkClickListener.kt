package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity

/**
 * Clicks on the FaceTalk user profile card (ChatProfileAdapter's face talk mode): kind 0, the top
 * right button, asks for a report reason (as the FaceTalk call's report dialog does) and reports
 * the user with it; kind 1, "chat now", opens the user's profile detail, where a chat is started.
 */
class ChatProfileFaceTalkClickListener(@JvmField val holder: FaceTalkProfileViewHolder, @JvmField val kind: Byte) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = holder.adapter
        val activity = adapter.activity as FaceTalkUserActivity
        val user = adapter.me ?: return
        when (kind.toInt()) {
            0 -> {
                val binding = DialogFaceTalkReportBinding.inflate(activity.layoutInflater)
                val builder = AlertDialogBuilder(activity)
                builder.setView(binding.root)
                val dialog = Dialog2(builder)
                binding.partnerName.text = user.getName()
                val reasons = listOf(
                    binding.firstOption to "offensive",
                    binding.secondOption to "finance",
                    binding.thirdOption to "pervert",
                    binding.fourthOption to "imperson",
                )
                for ((option, cause) in reasons) {
                    option.setOnClickListener {
                        dialog.dismiss()
                        activity.reportUser(cause, null)
                    }
                }
                binding.cancelButton.setOnClickListener { dialog.dismiss() }
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            }
            else -> activity.openUserDetail(user, "faceTalk")
        }
    }
}
