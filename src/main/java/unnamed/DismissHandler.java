/*
 * Cancelling with kind 6 casts target to ChoiceTask and calls its cancel, so target must be one in
 * that case or the cast throws; every other kind does nothing.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A dialog closed without an answer. Kind 6: the FaceTalk partner dialog, whose choice then
 * counts as skipped.
 */
public final class DismissHandler implements DialogInterface.OnCancelListener {
    public final Object target;
    public final byte kind;

    public DismissHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (kind == 6) {
            ((ChoiceTask) target).cancel();
        }
    }
}
