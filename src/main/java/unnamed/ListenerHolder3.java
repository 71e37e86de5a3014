/*
 * Holds one object plus a kind byte and hands the object back from get.
 */
package unnamed;

public final class ListenerHolder3 implements ListenerHolder3Base, FailureHandler {
    public final Object async;
    public final byte kind;

    public ListenerHolder3(ModelBinder modelBinder, Object obj, long j) {
        this.kind = 2;
        this.async = obj;
    }

    @Override
    public final void invoke(Object obj) {
        BoundModel boundModel = (BoundModel) obj;
    }

    @Override
    public final Object get(Continuation2 continuation2) {
        byte b = this.kind;
        return this.async;
    }

    public ListenerHolder3(Object obj, byte b) {
        this.kind = b;
        this.async = obj;
    }
}
