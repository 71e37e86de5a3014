/*
 * Scroll listener that, when the user starts a touch scroll, runs the owner's pending
 * show-dropdown task at once instead of waiting for its handler.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class DropdownScrollListener implements AbsListView.OnScrollListener {
    public final DropdownWindow owner;

    public DropdownScrollListener(DropdownWindow owner) {
        this.owner = owner;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView absListView, int i) {
        final DropdownWindow window = this.owner;
        final ShowDropdownTask task = window.showDropdownTask;
        PopupWindow popupWindow = window.popup;
        // 1 is SCROLL_STATE_TOUCH_SCROLL and 2 is INPUT_METHOD_NOT_NEEDED, so the task runs only
        // during a touch scroll of a popup that has content and may need the input method.
        if (i != 1 || popupWindow.getInputMethodMode() == 2 || popupWindow.getContentView() == null) {
            return;
        }
        // Removing the posted copy first stops the task from running a second time later.
        window.handler.removeCallbacks(task);
        task.run();
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }
}
