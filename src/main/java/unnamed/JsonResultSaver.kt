/*
 * A suspending block that stores one reply in the view model; any kind other than 0 takes the
 * badge branch.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import org.json.JSONObject

/**
 * ActionCallback5's results kept in the main view model. Kind 0: the promotion check
 * (isPromotionChecked) goes to the dialog channel, which the main screen collects with
 * MainEventCollector's kind 2 (false offers the location discount). Kind 1: the Vibe Meet history
 * count of /facetalk/vibemeet/history/count/v1 sets the badge state's third flag when above zero.
 */
class JsonResultSaver(
    @JvmField val viewModel: SettingsViewModel,
    @JvmField val json: JSONObject?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> {
                // Throws if json is null or lacks a boolean under this key; send may suspend until
                // the channel accepts the value.
                val checked = json!!.getBoolean("isPromotionChecked")
                @Suppress("UNCHECKED_CAST")
                (viewModel.dialogEvents as SendChannel<Any?>).send(checked)
            }
            else -> {
                val count = json?.optInt("count", 0) ?: 0
                val state = viewModel.badgeState
                // Retries against the value just read, so a concurrent change to other fields
                // survives; 0, a missing key or a null reply set badge3 false.
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, current.copy(badge3 = count > 0)))
            }
        }
    }
}
