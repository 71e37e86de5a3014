/*
 * Stores the mismatch page's root LinearLayout, its next text, photo and top-left image exactly as
 * given. The class only holds these views and hands the root to ViewBinding users through getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the face verification mismatch page (fragment_face_verification_error_compare) that FaceVerificationErrorCompareFragment looks up and builds this from.
 */
public final class FragmentFaceVerificationErrorCompareBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView nextTextview;
    public final ImageView photoImageview;
    public final ImageView topLeftImageview;

    /**
     * photoImageview and topLeftImageview are both ImageView, so only argument order keeps them
     * apart.
     */
    public FragmentFaceVerificationErrorCompareBinding(LinearLayout root, TextView nextTextview, ImageView photoImageview, ImageView topLeftImageview, int kind) {
        // kind tells which of the merged bindings this is; each caller passes its own and none reads it back.
        this.root = root;
        this.nextTextview = nextTextview;
        this.photoImageview = photoImageview;
        this.topLeftImageview = topLeftImageview;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
