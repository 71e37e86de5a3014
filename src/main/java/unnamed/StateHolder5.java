/*
 * Each instance holds its own MutableStateRef, started from a zero PackedIntSize, and its own
 * SwipeGestureState.
 */
package unnamed;

public final class StateHolder5 implements StateContainer {
    public final MutableStateRef state = androidx.compose.runtime.e.e(new PackedIntSize(0L));
    public final SwipeGestureState events = new SwipeGestureState();
}
