/*
 * Manages the tint of a view's background drawable from two sources. One is an internal tint
 * looked up through DrawableManager from the background resource id; the other is an explicit tint
 * list or mode set by callers. Attribute loading and every setter update these TintSpec fields,
 * then reach applySupportBackgroundTint. That method reapplies the winning tint to the current
 * background using the view's drawable state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public final class BackgroundTintHelper {
    /**
     * Tint looked up from the background resource; null when that resource has no tint list or
     * after reset.
     */
    public TintSpec internalBackgroundTint;
    /**
     * Tint set explicitly through setBackgroundTintList or setBackgroundTintMode; when applied it
     * takes priority over the internal tint.
     */
    public TintSpec backgroundTint;
    /**
     * Scratch TintSpec created lazily on first need and reused on later calls.
     */
    public TintSpec tmpInfo;
    /**
     * -1 means no background resource id is recorded.
     */
    public int backgroundResId = -1;
    public final View view;
    public final DrawableManager drawableManager;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.drawableManager = DrawableManager.get();
    }

    public final void applySupportBackgroundTint() {
        TintSpec tmpInfo;
        ColorStateList backgroundTintList;
        PorterDuff.Mode backgroundTintMode;
        View view = this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            // While an internal tint exists, the view's own platform tint list and mode are
            // checked first. If either is set, that tint wins and both stored tints are skipped.
            if (internalBackgroundTint != null) {
                tmpInfo = this.tmpInfo;
                if (tmpInfo == null) {
                    tmpInfo = new TintSpec();
                    this.tmpInfo = tmpInfo;
                }
                // The scratch object still holds values from the previous call, so every field is
                // cleared before it is refilled.
                tmpInfo.tintList = null;
                tmpInfo.hasTintList = false;
                tmpInfo.tintMode = null;
                tmpInfo.hasTintMode = false;
                backgroundTintList = view.getBackgroundTintList();
                if (backgroundTintList != null) {
                    tmpInfo.hasTintList = true;
                    tmpInfo.tintList = backgroundTintList;
                }
                backgroundTintMode = view.getBackgroundTintMode();

                if (backgroundTintMode != null) {
                    tmpInfo.hasTintMode = true;
                    tmpInfo.tintMode = backgroundTintMode;
                }
                // Example: the view has a tint list but a null mode, so hasTintList is true and
                // the drawable is tinted with that list alone.
                if (tmpInfo.hasTintList || tmpInfo.hasTintMode) {
                    DrawableTinter.tintDrawable(background, tmpInfo, view.getDrawableState());
                    return;
                }
            }
            // Otherwise the explicit tint beats the internal one. With neither set, or with no
            // background drawable, the drawable is left untouched.
            if (backgroundTint != null) {
                DrawableTinter.tintDrawable(background, backgroundTint, view.getDrawableState());
            } else if (internalBackgroundTint != null) {
                DrawableTinter.tintDrawable(background, internalBackgroundTint, view.getDrawableState());
            }
        }
    }

    public final ColorStateList getSupportBackgroundTintList() {
        // Only the explicit tint is reported; the internal tint is never returned, so this is null
        // until a setter runs.
        TintSpec backgroundTint = this.backgroundTint;
        if (backgroundTint != null) {
            return (ColorStateList) backgroundTint.tintList;
        }
        return null;
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        TintSpec backgroundTint = this.backgroundTint;
        if (backgroundTint != null) {
            return (PorterDuff.Mode) backgroundTint.tintMode;
        }
        return null;
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Index 0 is read as the background resource id, index 1 as a colour state list and index
        // 2 as an int tint mode.
        ExecutorHolder attributes = ExecutorHolder.obtain(defStyleAttr, 0, view.getContext(), attrs, StyleableAttrs.BACKGROUND_HELPER);
        TypedArray typedArray = (TypedArray) attributes.typedArray;
        View view = this.view;
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), StyleableAttrs.BACKGROUND_HELPER, attrs, (TypedArray) attributes.typedArray, defStyleAttr);
        try {
            if (typedArray.hasValue(0)) {
                this.backgroundResId = typedArray.getResourceId(0, -1);
                DrawableManager manager = this.drawableManager;
                Context context = view.getContext();
                int i = this.backgroundResId;
                ColorStateList tintList;
                // The lookup runs under the manager's lock, the same lock setBackgroundResource
                // takes.
                synchronized (manager) {
                    tintList = manager.resourceManager.getTintList(context, i);
                }
                // A resource without a tint list leaves any existing internal tint in place,
                // unlike setBackgroundResource, which clears it.
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (typedArray.hasValue(1)) {
                view.setBackgroundTintList(attributes.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                // The tint list and mode are set on the view itself, not stored in backgroundTint,
                // so they take effect through the view-tint check in applySupportBackgroundTint.
                view.setBackgroundTintMode(DrawableCompatUtils.parseTintMode(typedArray.getInt(2, -1), null));
            }
        } finally {
            // Recycling happens in finally, so the typed array is released even when reading
            // throws; it must not be used afterwards.
            attributes.recycle();
        }
    }

    public final void reset() {
        // The explicit backgroundTint is kept, so after a reset only it, or the view's own tint,
        // can still apply.
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    public final void setBackgroundResource(int resId) {
        this.backgroundResId = resId;
        DrawableManager manager = this.drawableManager;
        ColorStateList tintList = null;
        // With a null manager, tintList stays null and the internal tint is cleared.
        if (manager != null) {
            Context context = view.getContext();
            synchronized (manager) {
                tintList = manager.resourceManager.getTintList(context, resId);
            }
        }
        setInternalBackgroundTint(tintList);
        applySupportBackgroundTint();
    }

    public final void setInternalBackgroundTint(ColorStateList tint) {
        // A null tint drops the whole internal TintSpec rather than just its list. Applying then
        // skips both the view-tint check and the internal fallback.
        if (tint != null) {
            TintSpec internalBackgroundTint = this.internalBackgroundTint;
            if (internalBackgroundTint == null) {
                internalBackgroundTint = new TintSpec();
                this.internalBackgroundTint = internalBackgroundTint;
            }
            internalBackgroundTint.tintList = tint;
            internalBackgroundTint.hasTintList = true;
        } else {
            this.internalBackgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    public final void setBackgroundTintList(ColorStateList tint) {
        TintSpec backgroundTint = this.backgroundTint;
        if (backgroundTint == null) {
            backgroundTint = new TintSpec();
            this.backgroundTint = backgroundTint;
        }
        // hasTintList is set even for a null list, so null still counts as explicitly set; any
        // earlier tintMode is kept.
        backgroundTint.tintList = tint;
        backgroundTint.hasTintList = true;
        applySupportBackgroundTint();
    }

    public final void setBackgroundTintMode(PorterDuff.Mode mode) {
        TintSpec backgroundTint = this.backgroundTint;
        if (backgroundTint == null) {
            backgroundTint = new TintSpec();
            this.backgroundTint = backgroundTint;
        }
        // hasTintMode is set even for a null mode; any earlier tintList is kept.
        backgroundTint.tintMode = mode;
        backgroundTint.hasTintMode = true;
        applySupportBackgroundTint();
    }
}
