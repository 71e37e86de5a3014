package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class GranularRoundedCornersTransform extends BaseTransformation {
    public static final byte[] KEY_ID = "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners"
            .getBytes(CacheKeys.CHARSET);
    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;

    public GranularRoundedCornersTransform(float f2, float f3, float f4, float f5) {
        this.topLeft = f2;
        this.topRight = f3;
        this.bottomRight = f4;
        this.bottomLeft = f5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GranularRoundedCornersTransform)) {
            return false;
        }
        GranularRoundedCornersTransform granularRoundedCornersTransform = (GranularRoundedCornersTransform) obj;
        return this.topLeft == granularRoundedCornersTransform.topLeft
                && this.topRight == granularRoundedCornersTransform.topRight
                && this.bottomRight == granularRoundedCornersTransform.bottomRight
                && this.bottomLeft == granularRoundedCornersTransform.bottomLeft;
    }

    @Override
    public final int hashCode() {
        return BrushBase.hashFloat(this.bottomLeft, BrushBase.hashFloat(this.bottomRight,
                BrushBase.hashFloat(this.topRight, BrushBase.hashInt(-2013597734, BrushBase.hashFloat(this.topLeft, 17)))));
    }

    @Override
    public final Bitmap transform(wk0 bitmapPool, Bitmap bitmap, int i2, int i3) {
        return Transforms.roundCorners(bitmapPool, bitmap,
                new CornerRadii(this.topLeft, this.topRight, this.bottomRight, this.bottomLeft));
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(KEY_ID);
        messageDigest.update(ByteBuffer.allocate(16).putFloat(this.topLeft).putFloat(this.topRight)
                .putFloat(this.bottomRight).putFloat(this.bottomLeft).array());
    }
}
