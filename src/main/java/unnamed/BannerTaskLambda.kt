/*
 * Runs exactly one EventRepository suspend call, picked by the state byte: values 0 to 4 each
 * select a specific call.
 */
package unnamed

internal class BannerTaskLambda(
    private val state: Byte,
    private val target: EventRepository
) {
    suspend fun invoke() {
        when (state) {
            0.toByte() -> {
                target.trackQuality()
            }
            1.toByte() -> {
                target.saveAdId()
            }
            2.toByte() -> {
                target.getAdIds()
            }
            3.toByte() -> {
                target.getImpressions()
            }
            4.toByte() -> {
                target.refresh()
            }
            else -> {
                // Any state outside 0 to 4 ends up calling sync.
                target.sync()
            }
        }
    }
}
