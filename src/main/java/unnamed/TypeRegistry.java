/*
 * When the class loads, the static block registers DefaultSerializer.INSTANCE for both
 * TypeRegistry and RegisteredType in a new ValueTypeRegistry; NONE is 0.
 */
package unnamed;

public abstract class TypeRegistry {

    public static final int NONE;

    static {
        NONE = 0;
        ValueTypeRegistry registry = new ValueTypeRegistry();
        Class<TypeRegistry> key = TypeRegistry.class;
        DefaultSerializer value = DefaultSerializer.INSTANCE;
        registry.registerSerializer(key, value);
        registry.registerSerializer(RegisteredType.class, value);
    }
}
