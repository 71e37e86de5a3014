package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSettler implements Runnable
{
    public final BottomSheetBehavior behavior;
    public final View view;
    public final byte state;
    
    @Override
    public final void run() {
        this.behavior.R(this.view, this.state, false);
    }
    
    public BottomSheetSettler(final BottomSheetBehavior behavior, final View view, final int n) {
        this.behavior = behavior;
        this.view = view;
        this.state = (byte)n;
    }
}
