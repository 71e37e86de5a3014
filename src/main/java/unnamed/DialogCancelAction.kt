/*
 * Cancel listener that branches on kind. Each case casts target to a specific screen or dialog and
 * runs its cancel handling, such as clearing a held dialog reference and showing a limit dialog,
 * calling a purchase handler with true, or logging a deny event. Any unknown kind calls target as
 * a nullable Function0.
 */
package unnamed

import android.content.DialogInterface
import com.quaranex.meeff.activity.BaseActivity

class DialogCancelAction (val target: Any?, val kind: Byte): DialogInterface.OnCancelListener {
    override fun onCancel(p0: DialogInterface?) {
        when (kind) {
            0.toByte() -> {
                val v = target as BaseActivity

                v.subscriptionDialog = null
                v.showLikeLimitDialog()
            }
            1.toByte() -> {
                val v = target as VoiceBloomProfileDialog

                v.handleProfilePurchase(true)
            }
            2.toByte() -> {
                val v = target as VoiceBloomExtendTimeDialog

                v.handleExtendTimePurchase(true)
            }
            3.toByte() -> {
                val v = target as ConfirmDialog3

                // Labels other than "main" and "call" log nothing.
                when (v.label) {
                    "main" -> StringHelper.logAnalyticsEvent(v.activity, "vb_ruby_deny_main")
                    "call" -> StringHelper.logAnalyticsEvent(v.activity, "vb_ruby_deny_call")
                }
            }
            4.toByte() -> {
                val v = target as IdleFragment

                v.dialog = null
            }
            else -> {
                (target as Function0<*>?)?.invoke()
            }
        }
    }
}
