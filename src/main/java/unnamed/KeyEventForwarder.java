/*
 * Implements SuperKeyDispatcher by handing each key event to the wrapped dialog's handleKeyEvent
 * and returning its result unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements SuperKeyDispatcher {
    public final ExpandedBottomSheetDialog target;

    public KeyEventForwarder(final ExpandedBottomSheetDialog target) {
        this.target = target;
    }

    @Override
    public final boolean superDispatchKeyEvent(final KeyEvent keyEvent) {
        return this.target.handleKeyEvent(keyEvent);
    }
}
