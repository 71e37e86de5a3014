/*
 * Image transformation that applies a list of transformations in order, each to the previous
 * result, and releases intermediate results. Equality, hash code and disk cache key all come from
 * the list. The same transformations in the same order therefore give the same cache key.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements ImageTransformation {
   public final List transforms;

   /**
    * An empty argument list is rejected; Arrays.asList keeps the caller's order.
    */
   public MultiTransformation(ImageTransformation... transformations) {
      if (transformations.length != 0) {
         this.transforms = Arrays.asList(transformations);
      } else {
         ExceptionHelper.throwIllegalArgument("MultiTransformation must contain at least one Transformation");
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof MultiTransformation) {
         MultiTransformation that = (MultiTransformation)other;
         return this.transforms.equals(that.transforms);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.transforms.hashCode();
   }

   /**
    * Starts from resource and feeds each step's output into the next. Example with A then B: A
    * gives r1 and B gives r2; r1 is neither the input nor r2, so it is recycled and r2 is
    * returned. A result equal to the original resource is never recycled here.
    */
   @Override
   public final CacheValue transform(Context context, CacheValue resource, int width, int height) {
      Iterator<ImageTransformation> iterator = this.transforms.iterator();
      CacheValue current = resource;

      while(iterator.hasNext()) {
         ImageTransformation transformation = iterator.next();
         CacheValue transformed = transformation.transform(context, current, width, height);
         // Intermediate results that are neither the input nor the new result are released.
         if (current != null && !current.equals(resource) && !current.equals(transformed)) {
            current.recycle();
         }

         current = transformed;
      }

      return current;
   }

   /**
    * Digest order follows the list order, so reordering the transformations changes the key.
    */
   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      Iterator iterator = this.transforms.iterator();

      while(iterator.hasNext()) {
         ((ImageTransformation)iterator.next()).updateDiskCacheKey(digest);
      }

   }
}
