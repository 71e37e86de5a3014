/*
 * Callback that receives either a loaded bitmap together with its request, or a failure.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(ImageRequest2 imageRequest2, Bitmap bitmap);

    void onFailed();
}
