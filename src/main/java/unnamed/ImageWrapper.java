/*
 * Wraps an android.media.Image as an ImageHandle. Size, format and close are delegated to the
 * image. The plane wrappers and the metadata are built once, in the constructor.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

public final class ImageWrapper implements ImageHandle {
    public final Image image;
    public final PlaneWrapper[] planes;
    public final ImmutableImageInfo imageInfo;

    public ImageWrapper(Image image) {
        this.image = image;
        Image.Plane[] imagePlanes = image.getPlanes();
        // When the image returns no plane array, an empty array is used, so getPlanes on this
        // wrapper never returns null.
        if (imagePlanes != null) {
            this.planes = new PlaneWrapper[imagePlanes.length];
            for (int i = 0; i < imagePlanes.length; i++) {
                this.planes[i] = new PlaneWrapper(imagePlanes[i], (byte) 2);
            }
        } else {
            this.planes = new PlaneWrapper[0];
        }
        // Metadata is fixed at construction with the image timestamp, the value 0 and a new
        // identity Matrix, so later changes to the image are not reflected.
        this.imageInfo = new ImmutableImageInfo(ImageTagSet.DEFAULT, image.getTimestamp(), 0, new Matrix());
    }

    @Override // unnamed.ImageHandle
    public final ImageMetadata getImageInfo() {
        return this.imageInfo;
    }

    @Override // unnamed.ImageHandle
    public final PlaneWrapper[] getPlanes() {
        return this.planes;
    }

    @Override // unnamed.ImageHandle
    public final void close() {
        // Releases the wrapped Image; its planes should not be read after this.
        this.image.close();
    }

    @Override // unnamed.ImageHandle
    public final int getFormat() {
        return this.image.getFormat();
    }

    @Override // unnamed.ImageHandle
    public final int getHeight() {
        return this.image.getHeight();
    }

    @Override // unnamed.ImageHandle
    public final int getWidth() {
        return this.image.getWidth();
    }
}
