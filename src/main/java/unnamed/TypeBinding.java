/*
 * Pairs a class with its binding provider, both fixed once constructed.
 */
package unnamed;

public final class TypeBinding {

    public final Class type;
    public final BindingProvider provider;

    public TypeBinding(Class type, BindingProvider provider) {
        this.type = type;
        this.provider = provider;
    }
}
