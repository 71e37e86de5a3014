package unnamed;

public interface ComponentLookup {
    boolean hasComponent(Class componentFqn);
    RawMessageInfo2 getComponent(Class componentFqn);
}
