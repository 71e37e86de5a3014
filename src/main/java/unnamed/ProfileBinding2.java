/*
 * Holds thirteen pre-found views of a profile card as final fields and performs no lookups. The
 * caller must pass views from one inflated layout, in the constructor's parameter order. The
 * binding only stores references: it sets no text, listeners or visibility, so the state of these
 * views belongs to the code that fills them. getRoot returns the LinearLayout root, as ViewBinding
 * requires.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the my page profile card (MyPageNavigator builds it): photo, flag, name, age, the
 * voice and edit buttons, the face verification badge and prompt, the profile score and the boost
 * timer.
 */
public final class ProfileBinding2 implements ViewBinding {
    public final LinearLayout root;
    public final TextView ageText;
    public final TextView boostTimerText;
    public final TextView faceVerifyText;
    public final View faceVerifiedBadge;
    public final ImageView flagView;
    public final TextView nameText;
    public final ImageView photoImage;
    public final FrameLayout photoLayout;
    public final View editButton;
    /**
     * Typed as LottieAnimationView, so the score animation is driven through that library's API
     * rather than as a plain ImageView.
     */
    public final LottieAnimationView profileScoreAnimation;
    public final TextView profileScoreText;
    public final View voiceButton;

    public ProfileBinding2(LinearLayout root, TextView ageText, TextView boostTimerText, TextView faceVerifyText, View faceVerifiedBadge, ImageView flagView, TextView nameText, ImageView photoImage, FrameLayout photoLayout, View editButton, LottieAnimationView profileScoreAnimation, TextView profileScoreText, View voiceButton) {
        this.root = root;
        this.ageText = ageText;
        this.boostTimerText = boostTimerText;
        this.faceVerifyText = faceVerifyText;
        this.faceVerifiedBadge = faceVerifiedBadge;
        this.flagView = flagView;
        this.nameText = nameText;
        this.photoImage = photoImage;
        this.photoLayout = photoLayout;
        this.editButton = editButton;
        this.profileScoreAnimation = profileScoreAnimation;
        this.profileScoreText = profileScoreText;
        this.voiceButton = voiceButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
