/*
 * Coroutine body that shows a call dialog for a face-talk signal. It takes the room id from
 * viewModel's values and the partner's first photo URL and name. It then builds and shows a
 * VibeMeetDialog with a dismiss listener, but only when the activity has no callDialog yet. Any
 * exception, such as a missing room id, partner or photo, is printed and swallowed, and the
 * coroutine still ends normally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.facetalk.model.FaceTalkSignalingInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class ShowFaceTalkDialogLambda(
    @JvmField val viewModel: JsonParams?,
    @JvmField val signalingInfo: FaceTalkSignalingInfo,
    @JvmField val activity: BaseActivity,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<LaunchScope, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(o: Any?, continuation: Continuation<*>): Continuation<Unit> =
        ShowFaceTalkDialogLambda(viewModel, signalingInfo, activity, continuation as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: LaunchScope, p2: Continuation<Any?>): Any? {
        // Each invoke runs a fresh copy bound to the given continuation, so separate launches
        // never share state.
        return (create(p1, p2) as ShowFaceTalkDialogLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return try {
            val roomId = viewModel!!.values["roomId"]!!.asString
            val photoUrl = signalingInfo.partner!!.photoUrls[0]
            val name = signalingInfo.partner!!.name

            // An existing dialog blocks a second one, so repeated signals show at most one dialog
            // at a time.
            if (activity.callDialog == null) {
                val dialogArgs = CallDialogArgs()
                dialogArgs.activity = activity
                dialogArgs.roomId = roomId
                dialogArgs.photoUrl = photoUrl
                dialogArgs.partnerName = name
                activity.callDialog = VibeMeetDialog(activity, signalingInfo, dialogArgs)
                activity.callDialog!!.setOnDismissListener(ActivityDismissListener(activity, 1.toByte()))
                activity.callDialog!!.show()
            }
            Unit
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
