/*
 * Exposes an ad image as NativeAd.Image by reading drawable, uri, scale, width, height and
 * optional extras from a NativeImageSource once, in the constructor. Each remote read is guarded
 * on its own, so a failure logs and falls back (null, scale 1.0, size -1) without losing the other
 * values. The getters return these cached copies.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Map;

public final class NativeImage extends NativeAd.Image {
   public final Drawable drawable;
   public final Uri uri;
   public final double scale;
   public final int width;
   public final int height;
   public final NativeImageSource source;

   public NativeImage(NativeImageSource source) {
      this.source = source;
      Map extras = null;

      Drawable loadedDrawable;
      try {
         // A missing wrapper gives a null drawable; otherwise the unwrapped object is cast to
         // Drawable.
         MediaComponent wrapper = source.getDrawableWrapper();
         if (wrapper != null) {
            loadedDrawable = (Drawable)WrapperUtils.unwrap(wrapper);
         } else {
            loadedDrawable = null;
         }
      } catch (RemoteException e) {
         zzo.zzg("", e);
         loadedDrawable = null;
      }

      this.drawable = loadedDrawable;

      Uri loadedUri;
      try {
         loadedUri = this.source.getUri();
      } catch (RemoteException e) {
         zzo.zzg("", e);
         loadedUri = null;
      }

      this.uri = loadedUri;

      double loadedScale;
      try {
         loadedScale = this.source.getScale();
      } catch (RemoteException e) {
         zzo.zzg("", e);
         loadedScale = 1.0D;
      }

      this.scale = loadedScale;
      // -1 marks a width or height that could not be read.
      int fallbackSize = -1;

      // size holds width first, then is reused for height.
      int size;
      try {
         size = this.source.getWidth();
      } catch (RemoteException e) {
         zzo.zzg("", e);
         size = -1;
      }

      this.width = size;

      try {
         size = this.source.getHeight();
      } catch (RemoteException e) {
         zzo.zzg("", e);
         size = fallbackSize;
      }

      this.height = size;
      // Extras are fetched only when the IMAGE_EXTRAS flag reads true; otherwise, or after a
      // RemoteException, they stay null.
      if ((Boolean)zzba.zzc().a(Flags.IMAGE_EXTRAS)) {
         try {
            extras = this.source.getExtras();
         } catch (RemoteException e) {
            // extras stay unset
         }
      }

      // Stores the extras map, or null, in the inherited zza field.
      this.zza = extras;
   }

   @Override
   public final Drawable getDrawable() {
      return this.drawable;
   }

   @Override
   public final double getScale() {
      return this.scale;
   }

   @Override
   public final Uri getUri() {
      return this.uri;
   }

   @Override
   public final int zza() {
      return this.width;
   }

   @Override
   public final int zzb() {
      return this.height;
   }
}
