/*
 * Keeps the main screen's root FrameLayout, a baseline view, the content frame and a Lottie
 * animation view as final fields set once by the constructor, and getRoot returns the root for
 * ViewBinding callers. No view is looked up here, so each one must be passed in already found.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the main screen (activity_main); LazyInitializer kind 4 builds it for MainActivity.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout root;
    public final View baseLineView;
    public final FrameLayout contentFragment;
    public final LottieAnimationView lottieAnimationView;

    public ActivityMainBinding(FrameLayout root, View baseLineView, FrameLayout contentFragment, LottieAnimationView lottieAnimationView) {
        this.root = root;
        this.baseLineView = baseLineView;
        this.contentFragment = contentFragment;
        this.lottieAnimationView = lottieAnimationView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
