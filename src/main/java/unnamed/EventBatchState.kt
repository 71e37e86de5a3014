package unnamed

/**
 * Shared state for event batches, including the HTTP status codes treated as success and as retryable.
 */
abstract class EventBatchState {
	/**
	 * Static state is shared by every batch and subclass.
	 */
	companion object {
		@JvmField
		var eventTransformer: EventTransformer? = null

		@JvmStatic
		lateinit var transformedEvents: List<Any?>

		@JvmField
		var eventCount = 0

		@JvmField
		val SUCCESS_CODES: HashSet<Int> = hashSetOf(200, 202)

		/**
		 * Other codes are treated as neither success nor retryable.
		 */
		@JvmField
		val RETRYABLE_CODES: HashSet<Int> = hashSetOf(503, 504, 429)
	}
}
