/*
 * Stores the voice row's LinearLayout root and five child views for a view holder to use. The
 * constructor only keeps the references, and getRoot returns the root already typed as
 * LinearLayout. Nothing here finds or checks views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the profile detail's voice row (item_user_voice_view), as VoiceSession looks them
 * up and VoiceViewHolder draws them: the play button (action_view), the row (main_layout), the
 * still wave shown while stopped (pause_animation_view), the moving wave (play_animation_view) and
 * the time (time_textview).
 */
public final class UserVoiceViewBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Typed as a plain View, like durationContainer, so any view class at its ID fits.
     */
    public final View playButton;
    public final LinearLayout voiceLayout;
    public final View durationContainer;
    /**
     * A Lottie animation view, so its animation is started and stopped through that class's own
     * calls rather than by swapping images.
     */
    public final LottieAnimationView progressAnimation;
    public final TextView durationText;

    /**
     * Six views in field order, stored as given without null checks.
     */
    public UserVoiceViewBinding(LinearLayout root, View playButton, LinearLayout voiceLayout, View durationContainer,
                                LottieAnimationView progressAnimation, TextView durationText) {
        this.root = root;
        this.playButton = playButton;
        this.voiceLayout = voiceLayout;
        this.durationContainer = durationContainer;
        this.progressAnimation = progressAnimation;
        this.durationText = durationText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
