package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzea;

import java.util.List;

public final class NativeAppInstallAdStub extends BinderStub implements IInterface {
   public final String adIdentifier;
   public final NativeAdEngine adListener;
   public final NativeAdAssets adSource;

   public NativeAppInstallAdStub(String adIdentifier, NativeAdEngine adListener, NativeAdAssets adSource) {
      super("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
      this.adIdentifier = adIdentifier;
      this.adListener = adListener;
      this.adSource = adSource;
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      NativeAdEngine adListener = this.adListener;
      NativeAdAssets adSource = this.adSource;
      switch (code) {
         case 2:
            {
               WrappedObject wrapper = new WrappedObject(adListener);
               reply.writeNoException();
               ParcelHelper.writeObject(reply, wrapper);
               break;
            }
         case 3:
            {
               String headline = adSource.getHeadline();
               reply.writeNoException();
               reply.writeString(headline);
               break;
            }
         case 4:
            {
               List images;
               synchronized(adSource) {
                  images = adSource.images;
               }

               reply.writeNoException();
               reply.writeList(images);
               break;
            }
         case 5:
            {
               String body = adSource.getBody();
               reply.writeNoException();
               reply.writeString(body);
               break;
            }
         case 6:
            {
               IconImage icon;
               synchronized(adSource) {
                  icon = adSource.icon;
               }

               reply.writeNoException();
               ParcelHelper.writeObject(reply, icon);
               break;
            }
         case 7:
            {
               String callToAction = adSource.getCallToAction();
               reply.writeNoException();
               reply.writeString(callToAction);
               break;
            }
         case 8:
            {
               double starRating;
               synchronized(adSource) {
                  starRating = adSource.starRating;
               }

               reply.writeNoException();
               reply.writeDouble(starRating);
               break;
            }
         case 9:
            {
               String store;
               synchronized(adSource) {
                  store = adSource.getStringAsset("store");
               }

               reply.writeNoException();
               reply.writeString(store);
               break;
            }
         case 10:
            {
               String price;
               synchronized(adSource) {
                  price = adSource.getStringAsset("price");
               }

               reply.writeNoException();
               reply.writeString(price);
               break;
            }
         case 11:
            {
               Bundle extras = adSource.getExtras();
               reply.writeNoException();
               ParcelHelper.writeBundle(reply, extras);
               break;
            }
         case 12:
            adListener.destroy();
            reply.writeNoException();
            break;
         case 13:
            {
               zzea videoController = adSource.getVideoController();
               reply.writeNoException();
               ParcelHelper.writeObject(reply, videoController);
               break;
            }
         case 14:
            {
               Bundle bundle = (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR);
               ParcelHelper.enforceNoDataAvail(data);
               synchronized(adListener) {
                  adListener.eventHandler.performClick(bundle);
               }

               reply.writeNoException();
               break;
            }
         case 15:
            {
               Bundle bundle = (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR);
               ParcelHelper.enforceNoDataAvail(data);
               int recorded = adListener.recordImpression(bundle) ? 1 : 0;
               reply.writeNoException();
               reply.writeInt(recorded);
               break;
            }
         case 16:
            {
               Bundle bundle = (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR);
               ParcelHelper.enforceNoDataAvail(data);
               synchronized(adListener) {
                  adListener.eventHandler.reportTouchEvent(bundle);
               }

               reply.writeNoException();
               break;
            }
         case 17:
            {
               AttributionInfo attribution = adSource.getAdChoicesIcon();
               reply.writeNoException();
               ParcelHelper.writeObject(reply, attribution);
               break;
            }
         case 18:
            {
               MediaComponent mediaContent;
               synchronized(adSource) {
                  mediaContent = adSource.mediaContent;
               }

               reply.writeNoException();
               ParcelHelper.writeObject(reply, mediaContent);
               break;
            }
         case 19:
            {
               String identifier = this.adIdentifier;
               reply.writeNoException();
               reply.writeString(identifier);
               break;
            }
         default:
            return false;
      }

      return true;
   }
}
