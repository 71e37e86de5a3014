/*
 * Stores the face detector page's root LinearLayout, a ComposeView and the top-left image view as
 * the fragment passes them in. getRoot returns that root to ViewBinding users.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.compose.ui.platform.ComposeView;

/**
 * The views of the face detector page (fragment_face_verification_detector) that FaceVerificationDetectorFragment looks up and builds this from.
 */
public final class FragmentFaceVerificationDetectorBinding implements ViewBinding {
    public final LinearLayout root;
    public final ComposeView composeView;
    public final ImageView topLeftImageview;

    /**
     * The views come first and kind last; all three views are stored without checks.
     */
    public FragmentFaceVerificationDetectorBinding(LinearLayout root, ComposeView composeView, ImageView topLeftImageview, int kind) {
        // kind tells which of the merged bindings this is; each caller passes its own and none reads it back.
        this.root = root;
        this.composeView = composeView;
        this.topLeftImageview = topLeftImageview;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
