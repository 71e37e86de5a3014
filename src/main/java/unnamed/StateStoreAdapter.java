/*
 * MessageBuilder2 subclass that only passes a StateStore to its superclass constructor.
 */
package unnamed;

public final class StateStoreAdapter extends MessageBuilder2 {

    public StateStoreAdapter(StateStore stateStore) {
        super(stateStore);
    }
}
