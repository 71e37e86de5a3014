/*
 * Binds the voice bloom intro screen: inflate inflates the layout with no parent, looks up eight
 * child views with the vibe meet binding's require, and passes them with the root LinearLayout to
 * the constructor, which keeps them as final fields. Its top-left and top-right image ids are the
 * same ids the vibe meet screen uses, and each is resolved inside its own inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;

/** The views of activity_voice_bloom_intro that VoiceBloomIntroActivity and its listeners use. */
public final class ActivityVoiceBloomIntroBinding {
    public final LinearLayout root;
    public final ImageView closeView;
    public final ImageView helpView;
    public final LinearLayout firstOption;
    public final LinearLayout secondOption;
    public final LinearLayout thirdOption;
    public final LinearLayout countLayout;
    public final TextView countText;
    public final TextView startView;

    public ActivityVoiceBloomIntroBinding(LinearLayout root, ImageView closeView, ImageView helpView, LinearLayout firstOption,
                                          LinearLayout secondOption, LinearLayout thirdOption, LinearLayout countLayout,
                                          TextView countText, TextView startView) {
        this.root = root;
        this.closeView = closeView;
        this.helpView = helpView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.countLayout = countLayout;
        this.countText = countText;
        this.startView = startView;
    }

    public static ActivityVoiceBloomIntroBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_voice_bloom_intro, null, false);
        // The eight lookups run in argument order, close image first and next text last, so the
        // first missing id is the one reported. Each result's type is inferred from its
        // constructor parameter, so option_1_layout must be a LinearLayout and count_textview a
        // TextView.
        return new ActivityVoiceBloomIntroBinding((LinearLayout) root,
                ActivityVibeMeetBinding.require(root, R.id.top_left_imageview),
                ActivityVibeMeetBinding.require(root, R.id.top_right_imageview),
                ActivityVibeMeetBinding.require(root, R.id.option_1_layout),
                ActivityVibeMeetBinding.require(root, R.id.option_2_layout),
                ActivityVibeMeetBinding.require(root, R.id.option_3_layout),
                ActivityVibeMeetBinding.require(root, R.id.count_layout),
                ActivityVibeMeetBinding.require(root, R.id.count_textview),
                ActivityVibeMeetBinding.require(root, R.id.next_textview));
    }
}
