@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.Logg
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs one of three dialog actions on the activity, chosen by mode; each run returns Unit without
 * suspending.
 */
class RenewalDialogCoroutine(
    val activity: BaseActivity,
    continuation: Continuation<Any?>?,
    val mode: Byte // 0: dismiss, 1: confirm renewal, 2: show renewal dialog
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any mode other than 0 or 1 is folded into 2, so a fresh instance always carries one of
        // the three handled modes.
        val nextMode: Byte = when (mode) {
            0.toByte() -> 0
            1.toByte() -> 1
            else -> 2
        }
        return RenewalDialogCoroutine(activity, completion as Continuation<Any?>, nextMode) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first argument must be a WorkScope and the second a Continuation, or the casts throw
        // before any work starts.
        return (create(p1 as WorkScope, p2 as Continuation<*>) as RenewalDialogCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in on resume before any dialog is touched.
        result.getOrThrow()
        when (mode) {
            0.toByte() -> {
                // 다이얼로그 종료
                try {
                    // The loading dialog is kept in photoLoader so that modes 0 and 2 work on the
                    // same instance.
                    val dialog = activity.photoLoader
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // The field is cleared even when the dialog was not showing, so the next mode
                    // 2 run builds a new one.
                    activity.photoLoader = null
                } catch (e: Exception) {
                    ErrorReporter5.getInstance().recordException(e)
                }
            }

            1.toByte() -> {
                // 확인 다이얼로그 표시
                try {
                    val builder = AlertDialogBuilder(activity)
                    val context = builder.context
                    builder.content(context.getText(R.string.ids_renewal_00991))
                    builder.positiveText(context.getText(R.string.btn_confirm))
                    builder.positiveColorRes(R.color.accent_color)
                    // Confirming hands control to RenewalDialogListener, because the dialog cannot
                    // be cancelled by back press or an outside touch.
                    builder.onPositive(RenewalDialogListener(activity))
                    builder.cancelable(false)
                    builder.canceledOnTouchOutside(false)
                    builder.show()
                } catch (e: Exception) {
                    Logg.e(activity.logTag, e.getLocalizedMessage())
                    e.printStackTrace()
                }
            }

            else -> {
                // 갱신 다이얼로그 표시
                try {
                    var dialog = activity.photoLoader
                    // A dialog is built only when none is cached, so repeated mode 2 runs reuse
                    // one instance.
                    if (dialog == null) {
                        val builder = AlertDialogBuilder(activity)
                        builder.content(builder.context.getText(R.string.ids_renewal_00996));
                        builder.progress(true, 0)
                        builder.cancelable(false)
                        builder.canceledOnTouchOutside(false)
                        val newDialog = Dialog2(builder)
                        dialog = newDialog
                        activity.photoLoader = dialog
                    }
                    // Shows the dialog only if it is hidden, so repeated calls never show it
                    // twice.
                    if (dialog != null && !dialog.isShowing) {
                        dialog.show()
                    }
                } catch (e: Exception) {
                    ErrorReporter5.getInstance().recordException(e)
                }
            }
        }
        return Unit
    }
}
