package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ExpandedBottomSheetDialog extends Cancellable2 {
    public final boolean expandable;

    /**
     * Bit 4 of i clear means expandable; a set bit disables it.
     */
    public ExpandedBottomSheetDialog(Context context, int i) {
        this(context, (i & 4) == 0);
    }

    @Override
    public final void onStart() {
        super.onStart();
        BottomSheetBehavior behavior = getBehavior();
        // State 3 opens the sheet expanded every time the dialog starts.
        behavior.O(3);
        behavior.K = true;
        behavior.L = this.expandable;
    }

    public ExpandedBottomSheetDialog(Context context, boolean z) {
        super(context, 0);
        this.expandable = z;
    }
}
