/*
 * Binder stub that exposes an EventHandler across processes. handleTransaction decodes incoming
 * calls by code and forwards them, and the direct methods delegate to the same wrapped handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerBinder extends BinderStub implements EventHandlerProxy {
    public final EventHandler eventHandler;

    public EventHandlerBinder(EventHandler eventHandler) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.eventHandler = eventHandler;
    }

    @Override // unnamed.EventHandlerProxy
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        this.eventHandler.onEvent(timestamp, params, origin, name);
    }

    @Override // unnamed.BinderStub
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                // Codes other than 1 and 2 return false without touching either parcel.
                return false;
            }
            // Transaction 2 reports the identity of the wrapped handler
            int identityHashCode = System.identityHashCode(this.eventHandler);
            reply.writeNoException();
            reply.writeInt(identityHashCode);
            return true;
        }
        // Reads must stay in this order (origin, name, params, then timestamp) to match how the
        // parcel was written. onEvent takes the same values in a different order.
        String origin = data.readString();
        String name = data.readString();
        Bundle params = (Bundle) ParcelUtil.createTypedObject(data, Bundle.CREATOR);
        long timestamp = data.readLong();
        ParcelUtil.enforceNoDataAvail(data);
        // The reply gets no exception marker until the handler has returned.
        onEvent(timestamp, params, origin, name);
        reply.writeNoException();
        return true;
    }

    @Override // unnamed.EventHandlerProxy
    public final int getIdentityHash() {
        return System.identityHashCode(this.eventHandler);
    }
}
