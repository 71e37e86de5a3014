/*
 * Binder stub that receives one result code from the billing override service and passes it to the
 * listener it was given.
 */
package unnamed;

import android.os.Parcel;

public final class BillingOverrideCallbackStub extends BinderStubBase {
    public final OverrideResultListener callback;

    public BillingOverrideCallbackStub(OverrideResultListener callback) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", (byte) 2);
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Only transaction code 1 is handled; any other code returns false, so the base class
        // treats it as not handled.
        if (i != 1) {
            return false;
        }
        int readInt = parcel.readInt();
        // Called after the single int is read, so a parcel that carries more data than one int
        // fails here.
        BinderStubBase.enforceNoDataAvail(parcel);
        this.callback.onResult(readInt);
        return true;
    }
}
