/*
 * Extends the AppCompat text view with a font weight taken from a custom attribute, both when the
 * view is built from XML and whenever a text appearance style is applied. Each path turns the
 * attribute's ordinal into a FontWeight, falls back to Regular if nothing matches, and rebuilds
 * the current typeface at that weight.
 */
package co.vellezo.offerwall.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Iterator;

import unnamed.FontWeight;
import unnamed.FontWeightCompanion;
import unnamed.Styleables;

public class AOTextView extends AppCompatTextView {
    public AOTextView(Context context) {
        this(context, null, 6);
    }

    public AOTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    /**
     * Builds on getTypeface(), so the family set by the superclass constructor is kept and only
     * the weight changes.
     */
    private final void applyFontWeight(AttributeSet attrs) {
        Object found;
        Typeface typeface;
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, Styleables.TEXT_ATTRS, 0, 0);
        FontWeightCompanion companion = FontWeight.companion;
        int weightOrdinal = attributes.getInt(0, 0);
        companion.getClass();
        Iterator it = FontWeight.entries.iterator();
        while (true) {
            found = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((FontWeight) next).ordinal() == weightOrdinal) {
                found = next;
                break;
            }
        }
        FontWeight fontWeight = (FontWeight) found;
        if (fontWeight == null) {
            fontWeight = FontWeight.Regular;
        }
        int weight = fontWeight.weight;
        // Before API 28 only bold or normal can be chosen, so heavy weights map to bold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later the exact numeric weight is used, without italics.
            typeface = Typeface.create(getTypeface(), weight, false);
        } else {
            typeface = weight >= 600 ? Typeface.create(getTypeface(), Typeface.BOLD) : Typeface.create(getTypeface(), Typeface.NORMAL);
        }
        setTypeface(typeface);
        attributes.recycle();
    }

    @Override
    public void setTextAppearance(int resId) {
        Typeface typeface;
        super.setTextAppearance(resId);
        Context context = getContext();
        context.getClass();
        TypedArray attributes = context.obtainStyledAttributes(resId, Styleables.TEXT_ATTRS);
        int weightOrdinal = attributes.getInt(0, 0);
        FontWeight.companion.getClass();
        Iterator it = FontWeight.entries.iterator();
        Object found = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (((FontWeight) next).ordinal() == weightOrdinal) {
                found = next;
                break;
            }
        }
        FontWeight fontWeight = (FontWeight) found;
        if (fontWeight == null) {
            fontWeight = FontWeight.Regular;
        }
        int weight = fontWeight.weight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            typeface = Typeface.create(getTypeface(), weight, false);
        } else {
            // For example, a weight of 600 or 700 gives BOLD, while 500 gives NORMAL.
            typeface = weight >= 600 ? Typeface.create(getTypeface(), Typeface.BOLD) : Typeface.create(getTypeface(), Typeface.NORMAL);
        }
        setTypeface(typeface);
        attributes.recycle();
    }

    public AOTextView(Context context, AttributeSet attrs, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs, 0);
        // Runs after super, so getTypeface() already reflects any XML text appearance; the same
        // mask rule drops attrs here as well.
        applyFontWeight((mask & 2) != 0 ? null : attrs);
    }
}
