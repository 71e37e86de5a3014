/*
 * Client-side binder proxy for a remote bundle receiver: sendBundle writes the Bundle into a
 * parcel from the base class and sends it as transaction code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends BaseBinderProxy implements BundleReceiver {
   public BundleReceiverProxy(IBinder binder) {
      super(binder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", (byte) 8);
   }

   @Override
   public final void sendBundle(Bundle bundle) {
      Parcel parcel = this.obtainData();
      ParcelWriter.writeParcelable(parcel, bundle);
      this.sendTransaction(1, parcel);
   }
}
