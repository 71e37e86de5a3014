/*
 * Consumes one Play purchase from a coroutine. It builds ConsumeParams from the purchase token and
 * calls consumeAsync on the app's billing client, with a CompatHelper built from this mode as the
 * response listener.
 */
package unnamed

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * BaseActivity's purchase job, launched on the main dispatcher; mode 1 consumes the purchase at
 * the store so that the item can be bought again.
 */
class PurchaseCoroutine(
    val activity: BaseActivity,
    val purchase: Purchase,
    continuation: Continuation<Any?>?,
    val mode: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // The answer is only logged (CompatHelper's onConsumeResponse).
            GlobalApplication.instance.billingClient?.consumeAsync(params, CompatHelper(mode))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
