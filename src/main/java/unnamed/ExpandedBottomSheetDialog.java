/*
 * Bottom sheet dialog that opens fully expanded, never stops at the collapsed state, and allows
 * dragging only when expandable is true.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ExpandedBottomSheetDialog extends BottomSheetDialog {
    public final boolean expandable;

    public ExpandedBottomSheetDialog(Context context, int i) {
        // Bit 4 of the flags decides draggability: 0 gives true and 4 gives false.
        this(context, (i & 4) == 0);
    }

    @Override
    public final void onStart() {
        super.onStart();
        BottomSheetBehavior behavior = getBehavior();
        behavior.setState(3);
        behavior.setSkipCollapsed(true);
        behavior.setDraggable(this.expandable);
    }

    public ExpandedBottomSheetDialog(Context context, boolean z) {
        super(context, 0);
        this.expandable = z;
    }
}
