package unnamed

import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.facetalk.model.FaceTalkSignalingInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Rings an incoming Vibe Meet call on the current activity: shows VibeMeetDialog for the room of
 * the push, unless a call dialog is already showing there.
 */
class VibeMeetSignalingTask(
    val pushData: JsonParams?,
    val callInfo: FaceTalkSignalingInfo,
    val activity: BaseActivity,
    continuation: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val roomId = pushData!!.values["roomId"]!!.asString
            if (activity.callDialog == null) {
                val dialog = VibeMeetDialog(activity, callInfo)
                val binding = VibeMeetCallBinding.inflate(activity.layoutInflater)
                binding.activity = activity
                binding.roomId = roomId
                binding.profilePhoto = callInfo.partner!!.photoUrls[0]
                binding.name = callInfo.partner!!.name
                binding.nameTextview.text = callInfo.partner!!.name
                binding.rejectTextview.setOnClickListener(VibeMeetDialogClickListener(dialog, 0.toByte()))
                binding.acceptTextview.setOnClickListener(VibeMeetDialogClickListener(dialog, 1.toByte()))
                dialog.binding = binding
                dialog.setContentView(binding.root)
                dialog.setCancelable(false)
                activity.callDialog = dialog
                // Dismissing frees the activity for the next call.
                dialog.setOnDismissListener { activity.callDialog = null }
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
