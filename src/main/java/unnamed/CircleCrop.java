/*
 * Scales a bitmap to cover a square whose side is the smaller requested dimension, centers it, and
 * draws it over a circle of that diameter into a pooled bitmap. All instances compare equal, share
 * one hash and write the same ID bytes into disk-cache keys.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCrop extends BitmapTransform {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(CacheKey.CHARSET);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CircleCrop;
    }

    @Override
    public final int hashCode() {
        return 1101716364;
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        int size = Math.min(outWidth, outHeight);
        float sizeF = size;
        float radius = sizeF / 2.0f;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The larger scale fills the square on both axes: a 200x100 bitmap at size 50 uses 0.5,
        // giving 100x50 at left -25, top 0.
        float scale = Math.max(sizeF / width, sizeF / height);
        float scaledWidth = width * scale;
        float scaledHeight = scale * height;
        float left = (sizeF - scaledWidth) / 2.0f;
        float top = (sizeF - scaledHeight) / 2.0f;
        RectF destRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
        // This may not be the input bitmap; only then is it returned to the pool after drawing.
        Bitmap source = BitmapUtils.getSafeBitmap(pool, bitmap);
        Bitmap result = pool.get(size, size, BitmapUtils.getSafeConfig(bitmap));
        Paint paint = BitmapUtils.DEFAULT_PAINT;
        result.setHasAlpha(true);
        Lock lock = BitmapUtils.DRAWING_LOCK;
        // Drawing holds the shared lock, with the circle drawn first and the bitmap over it.
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawCircle(radius, radius, radius, BitmapUtils.CIRCLE_PAINT);
            canvas.drawBitmap(source, null, destRect, BitmapUtils.BITMAP_PAINT);
            // Detaches the result from the canvas before returning it.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        if (!source.equals(bitmap)) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
