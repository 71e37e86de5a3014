package unnamed;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class PictureUtils {
    public static final Bitmap toBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }
}
