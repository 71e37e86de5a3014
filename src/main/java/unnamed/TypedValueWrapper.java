/*
 * A TypedValueBase subtype that passes its deferred value and object to the superclass and adds
 * nothing else.
 */
package unnamed;

public final class TypedValueWrapper extends TypedValueBase {
    public TypedValueWrapper(Deferred2 deferred2, Object obj) {
        super(deferred2, obj);
    }
}
