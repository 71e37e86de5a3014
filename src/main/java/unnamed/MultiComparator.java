/*
 * Comparator whose ordering rule is picked by the kind byte, with target supplying what that rule
 * needs. Kind 0 compares by a series of key functions, kind 1 orders MaterialButtons within a
 * toggle group, and any other kind orders elements by their counts.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class MultiComparator implements Comparator {
    public final byte kind;
    public final Object target;

    public MultiComparator(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        byte b = this.kind;
        Object obj3 = this.target;
        switch (b) {
            case 0:
                // Keys are tried in order and the first nonzero result wins; an empty key array
                // makes every pair compare equal.
                int i = 0;
                for (Function1 adapt : (Function1[]) obj3) {
                    i = NullSafeComparator.compareNullable((Comparable) adapt.invoke(obj), (Comparable) adapt.invoke(obj2));
                    if (i != 0) {
                        break;
                    }
                }
                return i;
            case 1:
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj3;
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Boolean ordering puts false before true, so buttons with v false sort first,
                // then unpressed buttons; remaining ties fall back to each button's child position
                // in the group.
                int compareTo = Boolean.valueOf(materialButton.v).compareTo(Boolean.valueOf(materialButton2.v));
                if (compareTo != 0) {
                    return compareTo;
                }
                compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                if (compareTo != 0) {
                    return compareTo;
                }
                return Integer.compare(materialButtonToggleGroup.indexOfChild(materialButton), materialButtonToggleGroup.indexOfChild(materialButton2));
            // For example, counts of 3 for the first element and 5 for the second give 5 - 3 = 2,
            // which places the first element after the second.
            default:
                // Higher counts sort first.
                return ((ElementCounter) obj3).count(obj2) - ((ElementCounter) obj3).count(obj);
        }
    }
}
