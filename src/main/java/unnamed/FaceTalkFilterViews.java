/*
 * A mutable holder with public fields and no logic; whoever builds the dialog sets every field
 * before an option click reads them.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The FaceTalk gender filter dialog's views that its option clicks update together: the info
 * line, the "next" button (its tag holds the chosen filter) and the three options (M, F, ALL).
 */
public final class FaceTalkFilterViews {
    public TextView infoView;
    public TextView nextView;
    public LinearLayout firstOptionView;
    public LinearLayout secondOptionView;
    public LinearLayout thirdOptionView;
}
