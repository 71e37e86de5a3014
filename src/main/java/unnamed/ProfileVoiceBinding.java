/*
 * Holds the views of one voice row that were found elsewhere, so the row's holder reads them as
 * fields. The row has action and delete views, an empty text, a pause view, a Lottie play
 * animation inside a play frame, a percent text and a time text. The constructor only stores its
 * arguments, and getRoot returns the LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the profile edit voice row (item_profile_edit_voice), in ProfileEditAdapter's order.
 */
public final class ProfileVoiceBinding implements ViewBinding {
    public final LinearLayout root;
    public final View actionView;
    public final View deleteView;
    public final TextView emptyTextView;
    public final View pauseAnimationView;
    public final TextView percentTextView;
    public final LottieAnimationView playAnimationView;
    public final FrameLayout playLayout;
    public final TextView timeTextView;

    /**
     * Several parameters share the types View and TextView, so swapped arguments still compile;
     * keep the declared order.
     */
    public ProfileVoiceBinding(LinearLayout root, View actionView, View deleteView, TextView emptyTextView, View pauseAnimationView, TextView percentTextView, LottieAnimationView playAnimationView, FrameLayout playLayout, TextView timeTextView) {
        this.root = root;
        this.actionView = actionView;
        this.deleteView = deleteView;
        this.emptyTextView = emptyTextView;
        this.pauseAnimationView = pauseAnimationView;
        this.percentTextView = percentTextView;
        this.playAnimationView = playAnimationView;
        this.playLayout = playLayout;
        this.timeTextView = timeTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
