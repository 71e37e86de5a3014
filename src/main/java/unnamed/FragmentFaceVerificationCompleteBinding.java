/*
 * Stores the face verification done page's root FrameLayout, its close and matched texts, next
 * layout, photo and Lottie animation as given, with no lookups or checks. getRoot returns the root
 * to ViewBinding users.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the face verification done page (fragment_face_verification_complete) that FaceVerificationCompleteFragment looks up and builds this from.
 */
public final class FragmentFaceVerificationCompleteBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView closeTextview;
    public final LottieAnimationView lottieAnimationView;
    public final TextView matchedTextview;
    public final FrameLayout nextLayout;
    public final ImageView photoImageview;

    /**
     * Here kind comes last, while the terms binding takes it first, so callers must follow each
     * constructor's own order.
     */
    public FragmentFaceVerificationCompleteBinding(FrameLayout root, TextView closeTextview, LottieAnimationView lottieAnimationView, TextView matchedTextview, FrameLayout nextLayout, ImageView photoImageview, int kind) {
        // kind tells which of the merged bindings this is; each caller passes its own and none reads it back.
        this.root = root;
        this.closeTextview = closeTextview;
        this.lottieAnimationView = lottieAnimationView;
        this.matchedTextview = matchedTextview;
        this.nextLayout = nextLayout;
        this.photoImageview = photoImageview;
    }

    /**
     * Returns the stored root as given, without inflating anything.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
