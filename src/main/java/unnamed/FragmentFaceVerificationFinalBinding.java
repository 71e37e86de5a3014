/*
 * Stores the final page's root LinearLayout, next text and top-left image as passed, with no kind
 * argument and no lookups. getRoot returns the root to ViewBinding users.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the face verification final page (fragment_face_verification_final) that FaceVerificationFinalFragment looks up and builds this from.
 */
public final class FragmentFaceVerificationFinalBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView nextTextview;
    public final ImageView topLeftImageview;

    /**
     * Takes the root first, then the two children, and stores them without checks.
     */
    public FragmentFaceVerificationFinalBinding(LinearLayout root, TextView nextTextview, ImageView topLeftImageview) {
        this.root = root;
        this.nextTextview = nextTextview;
        this.topLeftImageview = topLeftImageview;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
