/*
 * Wraps one of two bitmap-backed values behind the resource interface, and the kind byte that each
 * constructor fixes selects which. Kind 0 holds a bitmap together with the recycler it is returned
 * to. Kind 1 holds the Resources plus an inner resource, and builds a drawable from that
 * resource's object. initialize, recycle, getResourceClass, get and getSize each switch on kind,
 * so content and source are only cast to the types their constructor stored.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

// kind 0 wraps a pooled bitmap, kind 1 wraps a bitmap resource as a drawable
public final class BitmapResourceWrapper implements Resource, Initializable {
   /**
    * Only 0 or 1 is ever assigned, and any value other than 0 takes the drawable branch in every
    * switch.
    */
   public final byte kind;
   public final Object content;
   public final Object source;

   public BitmapResourceWrapper(BitmapRecycler pool, Bitmap bitmap) {
      this.kind = 0;
      PaintStyle.checkNotNull(bitmap, "Bitmap must not be null");
      this.content = bitmap;
      PaintStyle.checkNotNull(pool, "BitmapPool must not be null");
      this.source = pool;
   }

   public BitmapResourceWrapper(Resources resources, Resource resource) {
      this.kind = 1;
      PaintStyle.checkNotNull(resources, "Argument must not be null");
      this.content = resources;
      PaintStyle.checkNotNull(resource, "Argument must not be null");
      this.source = resource;
   }

   /**
    * Returns null instead of throwing when the bitmap is null; a non-null bitmap still has its
    * pool checked by the constructor.
    */
   public static BitmapResourceWrapper ofNullable(BitmapRecycler pool, Bitmap bitmap) {
      return bitmap == null ? null : new BitmapResourceWrapper(pool, bitmap);
   }

   @Override
   public final void initialize() {
      switch (this.kind) {
         case 0:
            ((Bitmap)this.content).prepareToDraw();
            break;
         default:
            Resource resource = (Resource)this.source;
            if (resource instanceof Initializable) {
               ((Initializable)resource).initialize();
            }
      }

   }

   @Override
   public final void recycle() {
      switch (this.kind) {
         case 0:
            ((BitmapRecycler)this.source).put((Bitmap)this.content);
            break;
         default:
            ((Resource)this.source).recycle();
      }

   }

   @Override
   public final Class getResourceClass() {
      switch (this.kind) {
         case 0:
            return Bitmap.class;
         default:
            return BitmapDrawable.class;
      }
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return (Bitmap)this.content;
         default:
            // A new BitmapDrawable is built on every call, wrapping whatever the inner resource
            // returns at that moment.
            return new BitmapDrawable((Resources)this.content, (Bitmap)((Resource)this.source).get());
      }
   }

   @Override
   public final int getSize() {
      switch (this.kind) {
         case 0:
            // Kind 0 computes its size from the bitmap itself, while kind 1 reports the inner
            // resource's size with nothing added for the drawable.
            return BrushBase.getBitmapByteSize((Bitmap)this.content);
         default:
            return ((Resource)this.source).getSize();
      }
   }
}
