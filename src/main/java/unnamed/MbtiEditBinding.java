/*
 * Holds the MBTI edit dialog's views: a FrameLayout root, a close button, an option container and
 * a done button, all passed in already looked up; getRoot returns the FrameLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the profile MBTI edit dialog (dialog_profile_mbti_edit); LazyInitializer builds it for ProfileMbtiDialog.
 */
public final class MbtiEditBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView closeView;
    public final LinearLayout container;
    public final TextView doneView;

    public MbtiEditBinding(FrameLayout root, ImageView closeView, LinearLayout container, TextView doneView) {
        this.root = root;
        this.closeView = closeView;
        this.container = container;
        this.doneView = doneView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
