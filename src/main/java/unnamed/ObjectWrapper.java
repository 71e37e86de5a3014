/*
 * BaseWrapper subclass that passes its Deferred2 and object straight to the superclass.
 */
package unnamed;

public final class ObjectWrapper extends BaseWrapper {
    public ObjectWrapper(Deferred2 deferred, Object obj) {
        super(deferred, obj);
    }
}
