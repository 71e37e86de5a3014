/*
 * Immutable pairing of a LinearLayout with a TextView, so both views can be passed around
 * together.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutTextPair {
    public final LinearLayout layout;
    public final TextView textView;

    public LayoutTextPair(LinearLayout linearLayout, TextView textView) {
        this.layout = linearLayout;
        this.textView = textView;
    }
}
