/*
 * Stores the attempts-used-up page's root LinearLayout, next text and top-left image as given, and
 * returns that root from getRoot to ViewBinding users.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the face verification attempts-used-up page (fragment_face_verification_error_limit) that FaceVerificationErrorLimitFragment looks up and builds this from.
 */
public final class FragmentFaceVerificationErrorLimitBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView nextTextview;
    public final ImageView topLeftImageview;

    /**
     * Unlike the mismatch page there is no photo here; kind still comes after the views.
     */
    public FragmentFaceVerificationErrorLimitBinding(LinearLayout root, TextView nextTextview, ImageView topLeftImageview, int kind) {
        // kind tells which of the merged bindings this is; each caller passes its own and none reads it back.
        this.root = root;
        this.nextTextview = nextTextview;
        this.topLeftImageview = topLeftImageview;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
