/*
 * Binder client that forwards three calls to a remote object. Each method takes a write parcel,
 * writes its one argument, and sends it through transactAndRead with its own transaction code: 1
 * for the listener, 2 for the error code and 3 for the request parcelable. Any throwable raised
 * along the way passes through rethrow, so checked exceptions escape methods that declare none.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdServiceProxy extends RemoteServiceProxy implements RemoteAdCallback {
    public AdServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void setListener(RemoteAdListener listener) {
        try {
            Parcel obtainWriteParcel = obtainWriteParcel();
            // The listener is written as a binder object rather than flattened into the parcel.
            ParcelWriter.writeBinder(obtainWriteParcel, listener);
            transactAndRead(1, obtainWriteParcel);
        } catch (Throwable undeclaredThrowable) {
            throw rethrow(undeclaredThrowable);
        }
    }

    @Override
    public final void setErrorCode(int i) {
        try {
            Parcel obtainWriteParcel = obtainWriteParcel();
            obtainWriteParcel.writeInt(i);
            transactAndRead(2, obtainWriteParcel);
        } catch (Throwable undeclaredThrowable) {
            throw rethrow(undeclaredThrowable);
        }
    }

    @Override
    public final void setRequest(com.google.android.gms.ads.internal.client.zze errorParcel) {
        try {
            Parcel obtainWriteParcel = obtainWriteParcel();
            ParcelWriter.writeParcelable(obtainWriteParcel, errorParcel);
            transactAndRead(3, obtainWriteParcel);
        } catch (Throwable undeclaredThrowable) {
            throw rethrow(undeclaredThrowable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets the throw compile, and the original
        // throwable, checked or not, propagates unchanged. The declared RuntimeException return is
        // never produced.
        throw (T) thrown;
    }
}
