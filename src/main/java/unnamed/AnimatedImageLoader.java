/*
 * Holds a frame list with its decode resources, and decodes an image source into an animated
 * drawable resource through the platform image decoder.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.util.ArrayList;

public final class AnimatedImageLoader {
    public final ArrayList frames;
    public final DecodeResources animInfo;

    public AnimatedImageLoader(ArrayList arrayList, DecodeResources decodeResources) {
        this.frames = arrayList;
        this.animInfo = decodeResources;
    }

    /**
     * The size listener gets both ints and the load options to steer decoding. Only an
     * AnimatedImageDrawable is wrapped; any other drawable type goes to the error helper with a
     * failure message.
     */
    public static AnimatedDrawableResource decodeAnimatedImage(ImageDecoder.Source source, int i, int i2, LoadOptions2 loadOptions2) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DecodeSizeListener(i, i2, loadOptions2));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
        }
        ExceptionHelper.throwIOError(drawable, "Received unexpected drawable type for animated image, failing: ");
        return null;
    }
}
