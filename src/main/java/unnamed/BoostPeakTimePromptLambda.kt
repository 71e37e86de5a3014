/*
 * Runs one of two coroutine bodies for MainActivity, chosen by variant. Variant 0 asks the
 * activity's view model whether to offer the peak-time boost; if so, it shows the inflated offer
 * layout in a non-cancelable dialog with close and confirm listeners, then logs a view event. Any
 * other variant launches MainActivityLambda variants 0 to 7 in the received scope and returns
 * without waiting for them. invoke goes through create, so each call runs a fresh instance that
 * holds its own scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.quaranex.meeff.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class BoostPeakTimePromptLambda(
    @JvmField val activity: MainActivity,
    continuation: Continuation<Any?>?,
    @JvmField val variant: Byte
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var scope: Any? = null

    /**
     * Copies the activity and stores the scope on a new instance. Any non-zero variant becomes 1,
     * which changes nothing, because invokeSuspend treats every non-zero variant the same way.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0.toByte() -> {
                val lambda = BoostPeakTimePromptLambda(activity, completion as Continuation<Any?>, 0.toByte())
                lambda.scope = value
                lambda as Continuation<Unit>
            }
            else -> {
                val lambda = BoostPeakTimePromptLambda(activity, completion as Continuation<Any?>, 1.toByte())
                lambda.scope = value
                lambda as Continuation<Unit>
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first argument must be a CoroutineScopeHandle and the second a Continuation, or the
        // casts throw. The body then starts directly with a Unit success result.
        return (create(p1 as CoroutineScopeHandle, p2 as Continuation<*>) as BoostPeakTimePromptLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineScope = this.scope as CoroutineScopeHandle
        when (this.variant) {
            0.toByte() -> {
                // Rethrows if the coroutine was resumed with a failure, before any dialog work
                // begins.
                result.getOrThrow()
                try {
                    // When the view model declines, no dialog is shown and no event is logged.
                    if (!activity.viewModel.shouldShowPeakBoost()) {
                        return Unit
                    }
                    val binding = DialogViewBinding.inflatePeakTimeBoostOffer(activity.layoutInflater)
                    val builder = AlertDialogBuilder(activity)
                    builder.setView(binding.rootView)
                    val dialog = Dialog2(builder)
                    binding.closeButton.setOnClickListener(DialogActionListener(dialog, activity, 3.toByte()))
                    binding.confirmButton.setOnClickListener(DialogActionListener(dialog, activity, 4.toByte()))
                    // The background is cleared to transparent only when the dialog has a window;
                    // a null window skips this.
                    val window = dialog.window
                    if (window != null) {
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    // The dialog is marked non-cancelable before it is shown, and the close and
                    // confirm listeners each receive it.
                    dialog.setCancelable(false)
                    dialog.show()
                    activity.logAnalyticsEvent(Bundle(), "boost_peaktime_prompt_popup_view")
                } catch (e: Throwable) {
                    Result.failure<Unit>(e)
                }
                return Unit
            }
            else -> {
                result.getOrThrow()
                // Each launch starts independently in coroutineScope and none is awaited, so this
                // branch returns Unit right after the eighth launch.
                CoroutineLauncher.launch(coroutineScope, null, null, MainActivityLambda(activity, null, 0.toByte()), 3)
                CoroutineLauncher.launch(coroutineScope, null, null, MainActivityLambda(activity, null, 1.toByte()), 3)
                CoroutineLauncher.launch(coroutineScope, null, null, MainActivityLambda(activity, null, 2.toByte()), 3)
                CoroutineLauncher.launch(coroutineScope, null, null, MainActivityLambda(activity, null, 3.toByte()), 3)
                CoroutineLauncher.launch(coroutineScope, null, null, MainActivityLambda(activity, null, 4.toByte()), 3)
                CoroutineLauncher.launch(coroutineScope, null, null, MainActivityLambda(activity, null, 5.toByte()), 3)
                CoroutineLauncher.launch(coroutineScope, null, null, MainActivityLambda(activity, null, 6.toByte()), 3)
                CoroutineLauncher.launch(coroutineScope, null, null, MainActivityLambda(activity, null, 7.toByte()), 3)
                return Unit
            }
        }
    }
}
