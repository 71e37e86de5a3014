/*
 * Immutable record of a BaseTimeline with an int index and a long timestamp.
 */
package unnamed;

public final class TokenRecord {

	public final BaseTimeline store;
	public final int index;
	public final long timestamp;

	public TokenRecord(BaseTimeline store, int index, long timestamp) {
		this.store = store;
		this.index = index;
		this.timestamp = timestamp;
	}
}
