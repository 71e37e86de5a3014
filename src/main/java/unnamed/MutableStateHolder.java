/*
 * StateHolder whose state is created once, from an InputSource2 that wraps the initial int.
 */
package unnamed;

public final class MutableStateHolder implements StateHolder {
	public final MutableStateRef state;

	public MutableStateHolder(int initialValue) {
		this.state = androidx.compose.runtime.e.e(new InputSource2(initialValue));
	}
}
