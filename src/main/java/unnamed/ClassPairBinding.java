/*
 * Holds a primitive class, its boxed class and a ValueConverter, all set once in the constructor.
 */
package unnamed;

public final class ClassPairBinding {

    public final Class primitiveType;
    public final Class boxedType;
    public final ValueConverter converter;

    public ClassPairBinding(Class _primitive, Class _boxed, ValueConverter converter) {
        this.converter = converter;
        this.primitiveType = _primitive;
        this.boxedType = _boxed;
    }
}
