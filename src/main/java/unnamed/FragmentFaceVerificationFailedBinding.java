/*
 * Stores the failed page's root LinearLayout, count text, next layout, photo and top-left image as
 * given, and returns the root from getRoot. Unlike several sibling bindings, its constructor takes
 * no kind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the face verification failed page (fragment_face_verification_failed) that FaceVerificationFailedFragment looks up and builds this from.
 */
public final class FragmentFaceVerificationFailedBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView countTextview;
    public final LinearLayout nextLayout;
    public final ImageView photoImageview;
    public final ImageView topLeftImageview;

    /**
     * photoImageview and topLeftImageview share a type, so only argument order tells them apart;
     * nothing is null-checked.
     */
    public FragmentFaceVerificationFailedBinding(LinearLayout root, TextView countTextview, LinearLayout nextLayout, ImageView photoImageview, ImageView topLeftImageview) {
        this.root = root;
        this.countTextview = countTextview;
        this.nextLayout = nextLayout;
        this.photoImageview = photoImageview;
        this.topLeftImageview = topLeftImageview;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
