/*
 * Closeable that keeps an owner, a key and a callback, and on close runs whatever Function0
 * releaseAction holds at that moment. releaseAction is mutable and starts as a LazyProvider.
 */
package unnamed;

import java.io.Closeable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClosableResource2 implements Closeable {
	public final AttributeKey owner;
	public final Object key;
	public final Function1 callback;
	public Function0 releaseAction;

	public ClosableResource2(AttributeKey owner, Object key, Function1 callback) {
		super();
		// These getClass() calls act as null checks: a null owner or key throws
		// NullPointerException here, while callback is not checked.
		owner.getClass();
		key.getClass();
		this.owner = owner;
		this.key = key;
		this.callback = callback;
		this.releaseAction = new LazyProvider((byte)21);
	}

	@Override
	public final void close() {
		this.releaseAction.invoke();
	}
}
