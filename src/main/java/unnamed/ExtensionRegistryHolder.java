package unnamed;

public abstract class ExtensionRegistryHolder {
    public static final InvocationContext REGISTRY = new InvocationContext();
}
