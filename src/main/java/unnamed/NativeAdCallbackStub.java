/*
 * Receives binder calls on the native RTB callback interface and turns them into NativeAdListener
 * calls on the request's callback. dispatchTransaction maps code 1 to a loaded ad mapper, 2 to an
 * error message and 3 to a typed zze error, and returns false for any other code so the base
 * binder can handle it. A load stores the mapper in the adapter's target before notifying the
 * listener, so the adapter already holds the ad when onAdLoaded runs.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class NativeAdCallbackStub extends BinderStub implements NativeCallback {
   public final RtbAdapterWrapper adapter;
   public final AdRequestArgs requestArgs;

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      // Each handled branch reads its arguments and checks the parcel, and all of them fall
      // through to the same success reply.
      if (code != 1) {
         if (code != 2) {
            if (code != 3) {
               return false;
            }

            // Reads a typed zze, which may be null, using its CREATOR.
            zze error = (zze)ParcelHelper.readTyped(data, zze.CREATOR);
            ParcelHelper.checkFullyRead(data);
            this.onAdFailed(error);
         } else {
            String message = data.readString();
            ParcelHelper.checkFullyRead(data);
            this.onAdError(message);
         }
      } else {
         IBinder binder = data.readStrongBinder();
         NativeAdContent mapper;
         if (binder == null) {
            mapper = null;
         } else {
            // In the same process the binder returns its local object directly. Otherwise a proxy
            // wraps the remote binder, and a null binder yields a null mapper.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
            if (local instanceof NativeAdContent) {
               mapper = (NativeAdContent)local;
            } else {
               mapper = new UnifiedNativeAdMapperProxy(binder);
            }
         }

         ParcelHelper.checkFullyRead(data);
         this.onUnifiedAdLoaded(mapper);
      }

      // Marks the reply as having no exception, which callers read before any result.
      reply.writeNoException();
      return true;
   }

   public NativeAdCallbackStub(RtbAdapterWrapper adapter, AdRequestArgs requestArgs) {
      super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
      this.adapter = adapter;
      this.requestArgs = requestArgs;
   }

   @Override
   public final void onAdError(String message) {
      ((NativeAdListener)this.requestArgs.callback).onAdFailedWithMessage(0, message);
   }

   @Override
   public final void onAdFailed(zze error) {
      ((NativeAdListener)this.requestArgs.callback).onAdFailedToLoad(error);
   }

   @Override
   public final void onUnifiedAdLoaded(NativeAdContent mapper) {
      // The assignment comes first so the listener sees a populated adapter.
      this.adapter.target = mapper;
      ((NativeAdListener)this.requestArgs.callback).onAdLoaded();
   }
}
