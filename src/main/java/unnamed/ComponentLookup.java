package unnamed;

public interface ComponentLookup {
    boolean hasComponent(Class componentFqn);
    Object getComponent(Class componentFqn); // RawMessageInfo2 (a protobuf runtime class not in the tree) in TypedDispatcher, which narrows it
}
