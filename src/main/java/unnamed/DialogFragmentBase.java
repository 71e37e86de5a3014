/*
 * Fragment base whose dialog is a BottomSheetDialog created with the fragment's context and theme.
 * dismissDialog and showDialog both end in dismissInternal; they differ only in the first
 * argument, false or true.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragmentBase extends SomeFragment {
    @Override
    public final void dismissDialog() {
        Dialog dialog = this.dialog;
        if (dialog instanceof BottomSheetDialog) {
            boolean skipCollapsed = ((BottomSheetDialog) dialog).getBehavior().skipCollapsed;
        }
        dismissInternal(false, false);
    }

    @Override
    public Dialog createDialog(Bundle bundle) {
        return new BottomSheetDialog(getContext(), theme);
    }

    public final void showDialog() {
        Dialog dialog = this.dialog;
        if (dialog instanceof BottomSheetDialog) {
            boolean skipCollapsed = ((BottomSheetDialog) dialog).getBehavior().skipCollapsed;
        }
        dismissInternal(true, false);
    }
}
