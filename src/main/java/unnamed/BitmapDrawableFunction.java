/*
 * A function object that turns a decoded bitmap into a LoadedImage, carrying the url, scale, width
 * and height fixed when the object is built.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

public final class BitmapDrawableFunction implements UnaryFunction {
    public final int height;
    public final double scale;
    public final String url;
    public final int width;

    public BitmapDrawableFunction(int width, int height, String url, double scale) {
        this.url = url;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a Bitmap or the cast throws; the system Resources set the drawable's
        // density, and the url is parsed again on every call.
        return new LoadedImage(new BitmapDrawable(Resources.getSystem(), (Bitmap) obj), Uri.parse(this.url), this.scale, this.width, this.height, null);
    }
}
