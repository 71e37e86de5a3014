/*
 * Works out whether the soft keyboard is open on each global layout and tells the callback only
 * when that state flips. The window's visible frame is compared with the root view's height,
 * against a threshold of 148 dp that is converted to pixels every time. keyboardOpen starts as
 * false, so the first callback only comes once the keyboard is detected as open.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.quaranex.meeff.util.Logg;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Rect visibleFrame;
    public final View rootView;
    /**
     * Last reported state; it is compared on each layout so that repeated layouts with the same
     * state do not call the callback again.
     */
    public boolean keyboardOpen;
    public final KeyboardStateCallback callback;

    public KeyboardVisibilityListener(View view, KeyboardStateCallback callback) {
        this.rootView = view;
        this.callback = callback;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = this.visibleFrame;
        View view = this.rootView;

        try {
            Resources resources = view.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            float dp = 148f;
            // The threshold is recomputed on every layout, so it follows changes to the display
            // density.
            int softKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);

            view.getWindowVisibleDisplayFrame(rect);
            int visibleHeight = view.getRootView().getHeight();
            int differenceBottom = rect.bottom - rect.top;
            // For example, at density 2 the threshold is 296 px, and a 2000 px root with a 1400 px
            // visible frame gives 600, so the keyboard counts as open.
            int keyboardHeight = visibleHeight - differenceBottom;
            boolean isKeyboardOpen = keyboardHeight >= softKeyboardHeight;

            if (isKeyboardOpen == this.keyboardOpen) {
                Logg.i("Keyboard state", "Ignoring global layout change...");
                return;
            } else {
                // The state is stored before the callback runs, so a layout triggered from inside
                // the callback sees the new state.
                this.keyboardOpen = isKeyboardOpen;
                this.callback.invoke(isKeyboardOpen);
            }
        } catch (Exception ex) {
            // Any failure is reported and swallowed, which leaves keyboardOpen unchanged.
            ErrorReporter5.getInstance().recordException(ex);
        }

    }
}
