/*
 * Image proxy that forwards to a wrapped image but reports a fixed size and its own ImageInfo. The
 * size is the target size when one is given, and otherwise the wrapped image's size, read once at
 * construction.
 */
package unnamed;

import android.util.Size;

public final class SizedImageProxy extends ForwardingImageProxy {
    public final Object lock = new Object();
    public final ImageInfo imageInfo;
    public final int width;
    public final int height;
    public SizedImageProxy(ImageProxy image, Size targetSize, ImageInfo imageInfo) {
        super(image);
        // Width and height are captured once here, so later changes in the delegate's dimensions
        // are not seen.
        if (targetSize == null) {
            this.width = delegate.getWidth();
            this.height = delegate.getHeight();
        } else {
            this.width = targetSize.getWidth();
            this.height = targetSize.getHeight();
        }
        this.imageInfo = imageInfo;
    }

    @Override
    public ImageInfo getImageInfo() {
        return this.imageInfo;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

}
