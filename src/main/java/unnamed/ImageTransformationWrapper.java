/*
 * Adapts a bitmap transformation to frame drawables: the wrapped transformation runs on the frame
 * loader's current frame bitmap, its result is installed on the loader with the transformation,
 * and the original resource is returned unchanged. Equality, hashing and the disk-cache-key digest
 * all delegate to the wrapped transformation, so wrappers around equal transformations compare and
 * cache alike.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class ImageTransformationWrapper implements ImageTransformation {
    public final ImageTransformation wrapped;

    public ImageTransformationWrapper(ImageTransformation imageTransformation) {
        PaintStyle.checkNotNull(imageTransformation, "Argument must not be null");
        this.wrapped = imageTransformation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ImageTransformationWrapper) {
            return this.wrapped.equals(((ImageTransformationWrapper) obj).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        // The resource must hold a FrameDrawable; any other content throws ClassCastException.
        FrameDrawable frameDrawable = (FrameDrawable) resource.get();
        BitmapCache bitmapCache = com.bumptech.glide.a.a(context).a;
        // Transform the loader's frame bitmap and hand the result back to the loader
        BitmapResourceWrapper bitmapResourceWrapper = new BitmapResourceWrapper(bitmapCache, ((FrameLoader) frameDrawable.state.frameLoader).frame);
        ImageTransformation imageTransformation = this.wrapped;
        Resource resourceTransform = imageTransformation.transform(context, bitmapResourceWrapper, i, i2);
        // The temporary frame wrapper is released only when the transformation produced a
        // different resource; when it returned its input, that same resource is the result whose
        // bitmap is installed next.
        if (bitmapResourceWrapper != resourceTransform) {
            bitmapResourceWrapper.release();
        }
        ((FrameLoader) frameDrawable.state.frameLoader).setTransformation(imageTransformation, (Bitmap) resourceTransform.get());
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }
}
