/*
 * Stores the FaceTalk connected page's root FrameLayout and nine child views exactly as the
 * fragment passes them in; nothing is looked up or checked here. By name, the fields prefixed
 * loading belong to the loading layout's set, while the rest cover closing, close time, name,
 * profile, report and the top layout. getRoot hands the root to ViewBinding users.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the FaceTalk connected page (fragment_face_talk_connected) that ConnectedFragment looks up and builds this from.
 */
public final class FragmentFaceTalkConnectedBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView closeImageview;
    public final TextView closeTimeTextview;
    public final FrameLayout loadingLayout;
    public final ImageView loadingPhotoImageview;
    public final ImageView loadingTopLeftImageview;
    public final TextView nameTextview;
    public final ImageView profileImageview;
    public final ImageView reportImageview;
    public final LinearLayout topLayout;

    /**
     * ImageView appears five times among the parameters, and everything is stored in parameter
     * order, so a caller that swaps two ImageViews still compiles but binds the wrong view.
     */
    public FragmentFaceTalkConnectedBinding(FrameLayout root, ImageView closeImageview, TextView closeTimeTextview, FrameLayout loadingLayout, ImageView loadingPhotoImageview, ImageView loadingTopLeftImageview, TextView nameTextview, ImageView profileImageview, ImageView reportImageview, LinearLayout topLayout) {
        this.root = root;
        this.closeImageview = closeImageview;
        this.closeTimeTextview = closeTimeTextview;
        this.loadingLayout = loadingLayout;
        this.loadingPhotoImageview = loadingPhotoImageview;
        this.loadingTopLeftImageview = loadingTopLeftImageview;
        this.nameTextview = nameTextview;
        this.profileImageview = profileImageview;
        this.reportImageview = reportImageview;
        this.topLayout = topLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
