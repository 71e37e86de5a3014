/*
 * Handles the tinting and attribute loading for an ImageView's drawable. loadFromAttributes loads
 * the source drawable if the view has none, then copies tint list and mode attributes onto the
 * view. applyImageTint passes the current drawable to fixDrawable and, when imageTint is set,
 * tints it with the view's drawable state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewHelper {
    public int imageResId;
    /**
     * While null, applyImageTint tints nothing, but the drawable still goes through fixDrawable.
     */
    public TintSpec imageTint;

    public final ImageView imageView;

    public ImageViewHelper(ImageView imageView) {
        super();
        this.imageResId = 0;
        this.imageView = imageView;
    }

    public final void applyImageTint() {
        ImageView imageView = this.imageView;

        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {

            DrawableCompatUtils.fixDrawable(drawable);
            TintSpec imageTint = this.imageTint;
            if (imageTint != null) {
                PorterDuff.Mode defaultMode = DrawableManager.DEFAULT_MODE;

                int[] drawableState = imageView.getDrawableState();
                DrawableTinter.tintDrawable(drawable, imageTint, drawableState);

            }
        }
    }

    public final void loadFromAttributes(AttributeSet attr, int defStyleAttr) {

        final ImageView imageView = this.imageView;

        Context context = imageView.getContext();
        int[] styleable = StyleableAttrs.IMAGE_VIEW;
        ExecutorHolder attributes = ExecutorHolder.obtain(defStyleAttr, 0, context, attr, styleable);

        final TypedArray typedArray = (TypedArray) attributes.typedArray;
        ViewCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(), styleable, attr, (TypedArray) attributes.typedArray, defStyleAttr);

        try {
            Drawable drawable = imageView.getDrawable();
            // A drawable already on the view wins. Index 1 is read only when the view has no
            // drawable, and -1 means no resource id is given.
            if (drawable == null) {
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1) {
                    Context viewContext = imageView.getContext();
                    drawable = DrawableUtils.getDrawable(viewContext, resourceId);
                    // A failed lookup leaves the view without a drawable and skips fixDrawable
                    // below.
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }


            if (drawable != null) {
                DrawableCompatUtils.fixDrawable(drawable);
            }

            // Index 2 is read as a colour state list and index 3 as an int tint mode. Both go to
            // the view itself rather than into imageTint.
            if (typedArray.hasValue(2)) {
                ColorStateList tintList = attributes.getColorStateList(2);
                imageView.setImageTintList(tintList);
            }

            if(typedArray.hasValue(3)) {
                int tintModeValue = typedArray.getInt(3, -1);
                PorterDuff.Mode tintMode = DrawableCompatUtils.parseTintMode(tintModeValue, (PorterDuff.Mode)null);
                imageView.setImageTintMode(tintMode);
            }
            return;
        } finally {
        // Recycling happens in finally, so the typed array is released even when loading throws.
        attributes.recycle();
        }

    }
}
