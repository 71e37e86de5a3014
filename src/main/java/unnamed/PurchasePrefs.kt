/*
 * Loads purchase statistics once, when the companion is first initialized. It first moves values
 * from an older preferences file into PrefsStore under new key names. It then reads them into
 * properties that are read-only from outside and writes back any value that is non-empty or
 * positive. If SdkContextProvider gives no context, every property keeps its default: null, 0 or
 * 0.0.
 */
package unnamed

import android.content.Context
import java.util.Objects

class PurchasePrefs {

    companion object {
        var currency: String? = null
            private set

        var totalCount: Int = 0
            private set

        var totalPrice: Double = 0.0
            private set

        var lastPrice: Double = 0.0
            private set

        var lastTime: Long = 0
            private set

        init {
            val ctx = SdkContextProvider.getInstance().getContext()

            if (ctx != null) {
                val prefs =
                    PrefsStore(ctx, "tjcPrefrences")

                // 이전 저장소의 값을 새 키 이름으로 옮김
                val migrator = PointerDispatcher(
                    prefs,
                    Objects.requireNonNull(ctx.getSharedPreferences("fiverocks", Context.MODE_PRIVATE)),
                    kotlin.collections.e.d(
                        "ptc" to "pref_purchase_currency",
                        "pc" to "pref_purchase_total_count",
                        "ptp" to "pref_purchase_total_price",
                        "plp" to "pref_purchase_last_price",
                        "lpt" to "pref_purchase_last_time"
                    ),
                    keySetOf("ptp", "plp")
                )
                // Migration runs before the reads, so values held only in the old file are seen
                // under the new keys.
                migrator.migrate()

                currency = prefs.getString("pref_purchase_currency", null)
                totalCount = prefs.getInt("pref_purchase_total_count", 0)
                val sharedPreferences = prefs.sharedPreferences
                // Prices are stored as the raw bits of a double in a long. A missing key gives
                // bits 0, which is 0.0, while a null SharedPreferences gives bits -1L, which
                // decodes to NaN.
                totalPrice = Double.fromBits(sharedPreferences?.getLong("pref_purchase_total_price", 0L) ?: -1L)
                lastPrice = Double.fromBits(sharedPreferences?.getLong("pref_purchase_last_price", 0L) ?: -1L)
                lastTime = prefs.getLong("pref_purchase_last_time")

                // Only non-empty or positive values are written back; defaults are never stored.
                if (!currency.isNullOrEmpty()) {
                    prefs.put("pref_purchase_currency", currency)
                }
                if (totalCount > 0) {
                    prefs.put("pref_purchase_total_count", totalCount)
                }
                // Written as a negated comparison, so a NaN price also passes and is written back.
                if (!(totalPrice <= 0.0)) {
                    prefs.put("pref_purchase_total_price", totalPrice)
                }
                if (!(lastPrice <= 0.0)) {
                    prefs.put("pref_purchase_last_price", lastPrice)
                }
                if (lastTime > 0) {
                    prefs.put("pref_purchase_last_time", lastTime)
                }
            }
        }
    }
}
