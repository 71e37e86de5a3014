package unnamed;

/**
 * Caches the value obtained from its delegate while {@code instance} holds {@link #UNINITIALIZED};
 * the delegate is released once a value has been stored.
 */
public final class ScopedProvider implements InstanceProvider {
    public static final Object UNINITIALIZED = new Object();

    public volatile DelegateProvider factory;

    public volatile Object instance;

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // Null out the reference to the delegate; it is never needed again,
                    // so it can become eligible for GC.
                    factory = null;
                }
            }
        }
        return result;
    }
}
