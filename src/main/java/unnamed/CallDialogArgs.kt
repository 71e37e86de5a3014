/*
 * Carries four nullable values for an incoming-call dialog, written by one class and read back by
 * another; nothing checks that they were set before they are read.
 */
package unnamed

import com.quaranex.meeff.activity.BaseActivity

/**
 * The call an incoming Vibe Meet dialog rings for: ShowFaceTalkDialogLambda fills it and
 * VibeMeetDialogClickListener reads it back to reject or accept the call.
 */
class CallDialogArgs {
    @JvmField var activity: BaseActivity? = null
    @JvmField var roomId: String? = null
    @JvmField var photoUrl: String? = null
    @JvmField var partnerName: String? = null
}
