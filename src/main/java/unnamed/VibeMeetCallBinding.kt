package unnamed

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.kr.R

/**
 * The incoming Vibe Meet call dialog's views (dialog_vibe_meet_call) and the call they show:
 * VibeMeetDialogClickListener reads the activity, room, photo and name back from here.
 */
class VibeMeetCallBinding(
    @JvmField val root: LinearLayout,
    @JvmField val nameTextview: TextView,
    @JvmField val rejectTextview: TextView,
    @JvmField val acceptTextview: TextView
) {
    @JvmField var activity: Any? = null
    @JvmField var roomId: Any? = null
    @JvmField var profilePhoto: Any? = null
    @JvmField var name: Any? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): VibeMeetCallBinding {
            val root = inflater.inflate(R.layout.dialog_vibe_meet_call, null, false) as LinearLayout
            return VibeMeetCallBinding(
                root,
                root.findViewById(R.id.vibe_meet_call_name_textview),
                root.findViewById(R.id.vibe_meet_call_reject_textview),
                root.findViewById(R.id.vibe_meet_call_accept_textview)
            )
        }
    }
}
