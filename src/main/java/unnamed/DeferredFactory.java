/*
 * Builds a binding on each get() call: it reads the owner's module binding, passes it to a null
 * check, fetches a configuration from the provider and wraps both in a new object. The constructor
 * used fixes which binding kind get() builds, because the two constructors take the same two
 * objects in opposite order.
 */
package unnamed;

public final class DeferredFactory implements Supplier5 {

    // 0 builds a ConfiguredBinding, any other value a SignalsBinding
    public final byte mode;
    public final OwnerComponent owner;
    public final DependencyProvider source;

    /**
     * Owner-first argument order selects mode 0.
     */
    public DeferredFactory(OwnerComponent owner, DependencyProvider source) {
        this.mode = 0;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public Object get() {
        byte internalMode = this.mode;
        switch (internalMode) {
            case 0: {
                OwnerComponent component = this.owner;
                DependencyProvider provider = this.source;
                remoteBinding firstStage = (remoteBinding) component.module.binding;
                BaseViewState.checkNotNull(firstStage);
                BindingConfiguration configuration = (BindingConfiguration) provider.get();
                return new ConfiguredBinding(firstStage, configuration);
            }
            default: {
                DependencyProvider provider = this.source;
                OwnerComponent component = this.owner;
                // Here the configuration is fetched before the module binding is read and checked,
                // the reverse of the mode 0 order.
                SignalsConfiguration signalsConfiguration = (SignalsConfiguration) provider.get();
                remoteBinding binding = (remoteBinding) component.module.binding;
                BaseViewState.checkNotNull(binding);
                return new SignalsBinding(signalsConfiguration, binding);
            }
        }
    }

    /**
     * Provider-first argument order selects mode 1, so the same two objects produce the other
     * binding kind.
     */
    public DeferredFactory(DependencyProvider provider, OwnerComponent component) {
        this.mode = 0x1;
        this.source = provider;
        this.owner = component;
    }
}
