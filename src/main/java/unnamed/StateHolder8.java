/*
 * Creates and owns one PausableListenerHolder for its whole lifetime.
 */
package unnamed;

/**
 * Holds a single PausableListenerHolder.
 */
public final class StateHolder8 {
    public final PausableListenerHolder state;

    public StateHolder8() {
        state = new PausableListenerHolder();
    }
}
