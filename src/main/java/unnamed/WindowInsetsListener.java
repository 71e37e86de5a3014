/*
 * Inset listener whose mode picks the handling: 0 pads a LoadingDialog's content view and 1 pads
 * an InsetTarget's header by the top system inset, returning the insets unchanged; any other mode
 * hands view and insets to a com.applovin.impl helper with the target.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final byte mode;
    public final Object target;

    public WindowInsetsListener(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsets windowInsets_;
        switch (this.mode) {
            case 0:
                // getClass on each argument throws NullPointerException on null before any padding
                // is changed.
                view.getClass();
                windowInsets.getClass();
                ((LoadingDialog) this.target).getBinding().contentView.setPadding(0, windowInsets.getSystemWindowInsetTop(), 0, 0);
                windowInsets_ = windowInsets;
                break;
            case 1:
                LinearLayout layout = (LinearLayout) ((InsetTarget) this.target).binding.headerLayout;
                layout.setPadding(0, windowInsets.getSystemWindowInsetTop(), 0, 0);
                windowInsets_ = windowInsets;
                break;

            default:
                // Returns whatever insets the helper produces.
                windowInsets_ = com.applovin.impl.j8.d((com.applovin.impl.sdk.l) this.target, view, windowInsets);
                break;
        }
        return windowInsets_;
    }
}
