/*
 * Stores the terms page's root LinearLayout, a TabLayout, a ViewPager2, the next text and the
 * top-left image as the fragment passes them in. getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the face verification terms page (fragment_face_verification_terms) that FaceVerificationTermsFragment looks up and builds this from.
 */
public final class FragmentFaceVerificationTermsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ImageView topLeftImageView;
    public final ViewPager2 viewPager;
    public final TextView nextTextView;

    /**
     * kind comes first and the root fifth, between viewPager and nextTextView, an order no sibling
     * binding shares, so callers must follow this exact signature.
     */
    public FragmentFaceVerificationTermsBinding(int kind, TabLayout tabLayout, ImageView topLeftImageView, ViewPager2 viewPager, LinearLayout root, TextView nextTextView) {
        // kind tells which of the merged bindings this is; each caller passes its own and none reads it back.
        this.root = root;
        this.tabLayout = tabLayout;
        this.topLeftImageView = topLeftImageView;
        this.viewPager = viewPager;
        this.nextTextView = nextTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
