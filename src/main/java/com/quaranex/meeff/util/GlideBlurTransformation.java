/*
 * A Glide transformation that shrinks the bitmap by SAMPLING, blurs the pixels with three
 * horizontal-then-vertical box passes of radius RADIUS, and returns the blurred quarter-size
 * bitmap. equals, hashCode and the disk cache key treat all instances as one kind of cache entry.
 */
package com.quaranex.meeff.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs a loaded photo so that the person in it can't be made out (a box blur, three passes, on a
 * quarter-size copy).
 */
public class GlideBlurTransformation extends BitmapTransformation {
    private static final String ID = "com.quaranex.meeff.util.GlideBlurTransformation";
    private static final int SAMPLING = 4;
    private static final int RADIUS = 6;

    public GlideBlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, 400×300 gives 100×75; max keeps a side shorter than 4 pixels at 1 instead
        // of 0.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Repeated box blurs come close to a Gaussian blur, softening the boxy look of a single
        // pass.
        for (int pass = 0; pass < 3; pass++) {
            pixels = blur(pixels, width, height, true);
            pixels = blur(pixels, width, height, false);
        }
        // setPixels overwrites every pixel of the pooled bitmap, so none of its old content
        // remains.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** One box-blur pass along rows (horizontal) or columns. */
    private static int[] blur(int[] in, int width, int height, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is up to 13 pixels wide and clipped at the edges. For example, i=2
                // sums pixels 0 to 8 with n=9, so the average never reads outside the line.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int p = in[horizontal ? line * width + k : k * width + line];
                    // >>> keeps alpha unsigned, and the sums reach no more than 13×255, far from
                    // overflow.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[horizontal ? line * width + i : i * width + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // RADIUS and SAMPLING are part of the key, so changing either one makes earlier cached
        // results miss.
        messageDigest.update((ID + RADIUS + SAMPLING).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
