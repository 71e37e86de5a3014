/*
 * Blurs a bitmap for an image-loading transformation: transform draws the source at one third of
 * its size into a pooled ARGB_8888 bitmap, blurs that copy in place with RenderScript, and on an
 * RSRuntimeException runs a two-pass stack blur on the CPU instead. The radius is the only state.
 * equals, hashCode, toString and the disk-cache key all derive from it together with the fixed
 * sampling factor 3, so two instances with the same radius count as the same transformation and
 * share cached results.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import java.lang.reflect.Array;
import java.security.MessageDigest;

public final class BlurTransformation implements ImageTransformation {
    /**
     * Narrowed to a byte in the constructor, so only values from -128 to 127 keep their value;
     * 200, for example, becomes -56.
     */
    public final byte radius;

    public BlurTransformation(int radius) {
        this.radius = (byte) radius;
    }

    public boolean equals(Object obj) {
        // Equality rests on the radius alone, matching hashCode and the cache key.
        return obj instanceof BlurTransformation && ((BlurTransformation) obj).radius == this.radius;
    }

    public int hashCode() {
        return (radius * 1000) + 737513640;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BlurTransformation(radius=");
        stringBuilder.append(radius);
        stringBuilder.append(", sampling=");
        // The sampling factor is fixed at 3, the same divisor transform uses when shrinking the
        // source.
        stringBuilder.append(3);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public Resource transform(Context context, Resource resource, int i, int i2) {
        // The exception path at the end runs when BrushBase.isValidDimensions rejects the
        // requested size.
        if (BrushBase.isValidDimensions(i, i2)) {
            BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
            Bitmap bitmap = (Bitmap) resource.get();
            // Integer.MIN_VALUE stands for the original size, so it is replaced by the source
            // bitmap's own dimensions.
            if (i == Integer.MIN_VALUE) {
                i = bitmap.getWidth();
            }
            if (i2 == Integer.MIN_VALUE) {
                i2 = bitmap.getHeight();
            }
            Context applicationContext = context.getApplicationContext();
            byte radius = this.radius;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The working bitmap comes from the pool at a third of each side, using integer
            // division: a 100x50 source gives 33x16.
            Bitmap scaled = bitmapPool.get(width / 3, height / 3, Bitmap.Config.ARGB_8888);
            scaled.setDensity(bitmap.getDensity());
            Canvas canvas = new Canvas(scaled);
            // Scaling the canvas by one third maps the full-size source onto the smaller bitmap,
            // so the blur works on about a ninth of the pixels.
            canvas.scale(0.33333334F, 0.33333334F);
            Paint paint = new Paint();
            // Flag value 2 is Paint.FILTER_BITMAP_FLAG, which filters the bitmap while it is
            // shrunk.
            paint.setFlags(2);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            try {
                // Blurs scaled in place; the CPU fallback below writes into the same bitmap.
                RenderScriptBlur.blur(applicationContext, scaled, radius);
            } catch (RSRuntimeException e) {
                // RenderScript is unavailable: fall back to a stack blur on the CPU
                Bitmap blurred = null;
                // With a radius below 1 no blur is done and blurred stays null, which is what
                // scaled then becomes.
                if (radius >= 1) {
                    int w = scaled.getWidth();
                    int h = scaled.getHeight();
                    int wh = w * h;
                    int[] pix = new int[wh];
                    scaled.getPixels(pix, 0, w, 0, 0, w, h);
                    int wm = w - 1;
                    int hm = h - 1;
                    // div is the window width: radius 2 gives a five-pixel window.
                    int diameter = radius << 1;
                    int div = diameter + 1;
                    int[] reds = new int[wh];
                    int[] greens = new int[wh];
                    int[] blues = new int[wh];
                    int[] vmin = new int[Math.max(w, h)];
                    // divsum becomes (radius+1) squared, the total of the triangular weights; for
                    // radius 2 the weights 1, 2, 3, 2, 1 add up to 9.
                    int divsum = diameter + 2 >> 1;
                    divsum = divsum * divsum;
                    int dvLength = divsum << 8;
                    // dv holds sum/divsum for every weighted sum a channel can reach. The largest
                    // such sum is 255*divsum, which is below the table length 256*divsum (2295 <
                    // 2304 for radius 2), so a lookup replaces a division per pixel.
                    int[] dv = new int[dvLength];
                    for (int index = 0; index < dvLength; index++) {
                        dv[index] = index / divsum;
                    }
                    // stack is a ring of div RGB entries holding the pixels currently inside the
                    // window; stackPointer marks its centre.
                    int[][] stack = (int[][]) Array.newInstance(int.class, div, 3);
                    int r1 = radius + 1;
                    int yi = 0;
                    int yw = 0;
                    // Horizontal pass: each row is blurred into reds, greens and blues, and pix is
                    // left untouched for now.
                    for (int y = 0; y < h; y++) {
                        int rsum = 0;
                        int gsum = 0;
                        int bsum = 0;
                        int routsum = 0;
                        int goutsum = 0;
                        int boutsum = 0;
                        int rinsum = 0;
                        int ginsum = 0;
                        int binsum = 0;
                        // Seeds the window for x = 0. Indexes left of 0 or past wm are clamped, so
                        // edge pixels repeat. rsum gets each pixel weighted by radius+1 minus its
                        // distance from the centre, outsum holds the centre and left half, and
                        // insum holds the right half.
                        for (int k = -radius; k <= radius; k++) {
                            int p = pix[Math.min(wm, Math.max(k, 0)) + yi];
                            int[] sir = stack[k + radius];
                            sir[0] = (p & 0xff0000) >> 16;
                            sir[1] = (p & 0xff00) >> 8;
                            sir[2] = p & 0xff;
                            int rbs = r1 - Math.abs(k);
                            rsum += sir[0] * rbs;
                            gsum += sir[1] * rbs;
                            bsum += sir[2] * rbs;
                            if (k > 0) {
                                rinsum += sir[0];
                                ginsum += sir[1];
                                binsum += sir[2];
                            } else {
                                routsum += sir[0];
                                goutsum += sir[1];
                                boutsum += sir[2];
                            }
                        }
                        int stackPointer = radius;
                        // Each step writes the current average and then slides the window one
                        // pixel right. Subtracting outsum lowers every left-side weight by one.
                        // The leaving pixel is dropped from outsum and its slot is refilled with
                        // the entering pixel. Adding the grown insum raises the right-side
                        // weights, and the new centre moves from insum to outsum.
                        for (int x = 0; x < w; x++) {
                            reds[yi] = dv[rsum];
                            greens[yi] = dv[gsum];
                            blues[yi] = dv[bsum];
                            rsum -= routsum;
                            gsum -= goutsum;
                            bsum -= boutsum;
                            // (stackPointer - radius + div) % div is the oldest slot, the pixel
                            // leaving the window.
                            int[] sir = stack[(stackPointer - radius + div) % div];
                            routsum -= sir[0];
                            goutsum -= sir[1];
                            boutsum -= sir[2];
                            if (y == 0) {
                                // vmin is filled during the first row only and reused for every
                                // later row, since the clamped column of the entering pixel does
                                // not depend on y.
                                vmin[x] = Math.min(x + radius + 1, wm);
                            }
                            int p = pix[yw + vmin[x]];
                            sir[0] = (p & 0xff0000) >> 16;
                            sir[1] = (p & 0xff00) >> 8;
                            sir[2] = p & 0xff;
                            rinsum += sir[0];
                            ginsum += sir[1];
                            binsum += sir[2];
                            rsum += rinsum;
                            gsum += ginsum;
                            bsum += binsum;
                            stackPointer = (stackPointer + 1) % div;
                            sir = stack[stackPointer % div];
                            routsum += sir[0];
                            goutsum += sir[1];
                            boutsum += sir[2];
                            rinsum -= sir[0];
                            ginsum -= sir[1];
                            binsum -= sir[2];
                            yi++;
                        }
                        yw += w;
                    }
                    // Vertical pass: the same sliding window runs down each column of the channel
                    // arrays and writes the result back into pix.
                    for (int x = 0; x < w; x++) {
                        int rsum = 0;
                        int gsum = 0;
                        int bsum = 0;
                        int routsum = 0;
                        int goutsum = 0;
                        int boutsum = 0;
                        int rinsum = 0;
                        int ginsum = 0;
                        int binsum = 0;
                        // yp walks row offsets starting radius rows above the top; Math.max clamps
                        // rows above 0 to row 0.
                        int yp = -radius * w;
                        for (int k = -radius; k <= radius; k++) {
                            int index = Math.max(0, yp) + x;
                            int[] sir = stack[k + radius];
                            sir[0] = reds[index];
                            sir[1] = greens[index];
                            sir[2] = blues[index];
                            int rbs = r1 - Math.abs(k);
                            rsum += reds[index] * rbs;
                            gsum += greens[index] * rbs;
                            bsum += blues[index] * rbs;
                            if (k > 0) {
                                rinsum += sir[0];
                                ginsum += sir[1];
                                binsum += sir[2];
                            } else {
                                routsum += sir[0];
                                goutsum += sir[1];
                                boutsum += sir[2];
                            }
                            // yp stops advancing once k reaches hm, so a short image reuses its
                            // last row instead of reading past the arrays.
                            if (k < hm) {
                                yp += w;
                            }
                        }
                        int index = x;
                        int stackPointer = radius;
                        for (int y = 0; y < h; y++) {
                            // Keeps the alpha byte of the original pixel and replaces only the
                            // three colour bytes with the blurred values.
                            pix[index] = pix[index] & ~0xffffff | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
                            rsum -= routsum;
                            gsum -= goutsum;
                            bsum -= boutsum;
                            int[] sir = stack[(stackPointer - radius + div) % div];
                            routsum -= sir[0];
                            goutsum -= sir[1];
                            boutsum -= sir[2];
                            if (x == 0) {
                                // vmin is refilled on the first column with row offsets (row times
                                // w), overwriting the column indexes the horizontal pass stored
                                // there.
                                vmin[y] = Math.min(y + r1, hm) * w;
                            }
                            int p = vmin[y] + x;
                            sir[0] = reds[p];
                            sir[1] = greens[p];
                            sir[2] = blues[p];
                            rinsum += sir[0];
                            ginsum += sir[1];
                            binsum += sir[2];
                            rsum += rinsum;
                            gsum += ginsum;
                            bsum += binsum;
                            stackPointer = (stackPointer + 1) % div;
                            sir = stack[stackPointer];
                            routsum += sir[0];
                            goutsum += sir[1];
                            boutsum += sir[2];
                            rinsum -= sir[0];
                            ginsum -= sir[1];
                            binsum -= sir[2];
                            index += w;
                        }
                    }
                    // Writes the blurred pixels back into the same pooled bitmap, so blurred is
                    // scaled itself.
                    scaled.setPixels(pix, 0, w, 0, 0, w, h);
                    blurred = scaled;
                }
                scaled = blurred;
            }
            // When the result is the very source bitmap, the original resource is returned as is;
            // otherwise the new bitmap is wrapped together with the pool.
            if (bitmap.equals(scaled)) {
                return resource;
            }
            return BitmapResourceWrapper.ofNullable(bitmapPool, scaled);
        }
        // Reached only when the dimension check fails; the message names both sizes, and null is
        // returned after the helper.
        ExceptionHelper.throwIllegalArgument(StringHelper.concatWithInts(i, i2, "Cannot apply transformation on width: ", " or height: ", " less than or equal to zero and not Target.SIZE_ORIGINAL"));
        return null;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // The key text joins a fixed identifier, the radius as an int and the sampling factor 3,
        // so a different radius gives a different key; keep it in step with equals.
        digest.update(("jp.wasabeef.glide.transformations.BlurTransformation.1" + (int) radius + "3").getBytes(CacheKey.CHARSET));
    }
}
