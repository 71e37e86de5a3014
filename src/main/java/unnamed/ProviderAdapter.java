/*
 * Supplier that returns a value from a ModuleHolder, chosen by kind. Kind 0 wraps the module in a
 * binding, kind 1 returns the module itself, and any other kind returns the holder's factory.
 */
package unnamed;

public final class ProviderAdapter implements Supplier5 {
    public final byte kind;
    public final ModuleHolder holder;

    public ProviderAdapter(ModuleHolder moduleHolder, byte kind) {
        this.kind = kind;
        this.holder = moduleHolder;
    }

    @Override
    public final Object provide() {
        ModuleHolder moduleHolder = this.holder;
        switch (this.kind) {
            case 0:
                Module aiuboy = (Module) moduleHolder.module;
                // A null module still yields a binding, built around a new EmptyModule. Both
                // bindings share SharedHandles.defaultHandle.
                return aiuboy == null ? new ModuleBinding(new EmptyModule(), SharedHandles.defaultHandle) : new ModuleBinding(aiuboy, SharedHandles.defaultHandle);
            case 1:
                return (Module) moduleHolder.module;
            default:
                return (ModuleFactory) moduleHolder.factory;
        }
    }
}
