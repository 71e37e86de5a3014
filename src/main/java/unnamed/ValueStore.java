package unnamed;

public interface ValueStore {

    void applyTransition(StateKey stateKey, StateEntry stateEntry, Object newState);

    StateEntry mergeState(StateKey stateKey, Object extraArg, int update, StateEntry stateEntry2);

    StateEntry resolveState(StateKey stateKey, StateEntry stateEntry, StateEntry stateEntry2);

    StateKey createState(StateSpec stateSpec, int key);

    ValueState getDefaultState();

    ValueState getInitialState();

}
