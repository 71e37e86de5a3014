/*
 * Wraps the splash screen's only bound view, its root FrameLayout: inflate inflates the layout
 * with no parent and casts the result, and getRoot returns it. There are no child ids to look up,
 * so no missing-view check is made.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/** View binding of activity_splash (the splash screen's root). */
public final class ActivitySplashBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ActivitySplashBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_splash, null, false);
        return new ActivitySplashBinding((FrameLayout) view);
    }
}
