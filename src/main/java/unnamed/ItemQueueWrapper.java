/*
 * Builder wrapper that runs ensureMutable, then forwards item additions and removals to its
 * message, cast to ItemQueue.
 */
package unnamed;

public final class ItemQueueWrapper extends BaseMessageBuilder {

	public final void addItem(ValueSink value) {
		ensureMutable();
		((ItemQueue) message).addItem(value);
	}

	public final void removeItem(ValueSink value) {
		ensureMutable();
		((ItemQueue) message).removeItem(value);
	}

	public ItemQueueWrapper(BaseMessage source) {
		super(source);
	}
}
