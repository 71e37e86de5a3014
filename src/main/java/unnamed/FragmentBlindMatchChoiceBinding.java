/*
 * Mutable holder for the Blind Match choice page's views. Fields start null and the fragment fills
 * them one by one, so reading a field before it is assigned yields null.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The views of the Blind Match choice page (fragment_blind_match_choice) that
 * BlindMatchChoiceFragment looks up and stores here one by one.
 */
public final class FragmentBlindMatchChoiceBinding {
    public TextView confirmTextView;
    public TextView expireTimeTextView;
    public ImageView frameImageView;
    public ImageView leftTopImageView;
    public FrameLayout loadingLayout;
    public ImageView rightTopImageView;
    public ViewPager2 viewPager;
}
