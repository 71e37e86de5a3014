/*
 * Constraint helper view that can copy its own visibility and elevation onto the views it
 * references. Attribute parsing turns on either behaviour. onAttachedToWindow pushes the current
 * visibility, and translationZ raised by the elevation, to each referenced view in the parent
 * ConstraintLayout. The overridden visibility and elevation setters call updateReferences after
 * the change, and subclasses supply applyLayout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ElevationVisibilityHelper extends ConstraintHelperBase {
    /**
     * Turned on by layout attributes; when true, referenced views take this helper's visibility.
     */
    public boolean applyVisibility;
    public boolean applyElevation;

    @Override
    public final void applyTo(ConstraintLayout constraintLayout) {
        applyToLayout(constraintLayout);
    }

    public abstract void applyLayout(LayoutWidget widget, int i, int i2);

    @Override
    public void readAttributes(AttributeSet attributeSet) {
        super.readAttributes(attributeSet);
        if (attributeSet != null) {
            // Only the presence of an attribute matters: index 6 turns on visibility copying and
            // index 22 elevation copying, whatever value the attribute holds.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleables.ELEVATION_VISIBILITY);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }
            // Returns the TypedArray to the system pool; it must not be read after this call.
            obtainStyledAttributes.recycle();
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            // Referenced views are looked up through the parent by id, so nothing is applied
            // unless the parent is a ConstraintLayout.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                for (int i = 0; i < this.referencedCount; i++) {
                    View view2 = (View) layout.a.get(this.referencedIds[i]);
                    // Referenced ids with no matching view are skipped.
                    if (view2 != null) {
                        if (this.applyVisibility) {
                            view2.setVisibility(visibility);
                        }
                        // Elevation is added to each view's existing translationZ instead of
                        // replacing it, so an elevation of 4 on a view at 2 gives 6; zero or
                        // negative elevation adds nothing.
                        if (this.applyElevation && elevation > 0.0f) {
                            view2.setTranslationZ(view2.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override // android.view.View
    public void setElevation(float f) {
        super.setElevation(f);
        updateReferences();
    }

    @Override // android.view.View
    public void setVisibility(int i) {
        super.setVisibility(i);
        updateReferences();
    }

    public ElevationVisibilityHelper(Context context) {
        super(context);
    }

    public ElevationVisibilityHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
