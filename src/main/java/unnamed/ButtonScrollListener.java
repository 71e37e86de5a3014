/*
 * On each scroll of a RecyclerView, checks whether the dialog root layout has any visible button.
 * It passes that answer, the scrolling view and the stored flag to the layout's c method, then
 * asks the layout to redraw.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.internal.MDButton;
import com.afollestad.materialdialogs.internal.MDRootLayout;

public final class ButtonScrollListener extends RecyclerView.OnScrollListener {
    public final MDRootLayout rootLayout;
    public final ViewGroup scrollingView;
    public final boolean flag;

    public ButtonScrollListener(MDRootLayout mDRootLayout, ViewGroup viewGroup, boolean flag) {
        this.rootLayout = mDRootLayout;
        this.scrollingView = viewGroup;
        this.flag = flag;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        ViewGroup viewGroup = this.scrollingView;
        MDRootLayout mDRootLayout = this.rootLayout;
        boolean flag = this.flag;
        MDButton[] buttons = mDRootLayout.a;
        int length = buttons.length;
        boolean hasVisibleButton = false;
        int index = 0;
        // Stops at the first non-null button whose visibility is not 8 (View.GONE). Null slots, an
        // empty array or all-gone buttons leave hasVisibleButton false.
        while (true) {
            if (index >= length) {
                break;
            }
            View view = buttons[index];
            if (view != null && view.getVisibility() != 8) {
                hasVisibleButton = true;
                break;
            }
            index++;
        }
        mDRootLayout.c(viewGroup, flag, hasVisibleButton);
        // Requests a redraw after every scroll event, whether or not anything changed.
        mDRootLayout.invalidate();
    }
}
