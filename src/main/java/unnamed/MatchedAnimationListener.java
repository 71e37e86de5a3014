/*
 * When an animation ends, starts a short settle-back scale on two images of the host activity, and
 * kind chooses which activity type the host is cast to. Kind 0 treats the host as
 * BlindMatchMatchedActivity and animates firstImage and secondImage; any other kind treats it as
 * MatchedActivity and animates firstPhoto and secondPhoto. A host of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.MatchedActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchMatchedActivity;
import com.quaranex.meeff.util.SimpleAnimationListener;

public final class MatchedAnimationListener extends SimpleAnimationListener {
    public final BaseActivity activity;
    public final byte kind;
    public MatchedAnimationListener(BaseActivity activity, byte kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        byte kindValue = this.kind;
        BaseActivity hostActivity = this.activity;
        switch (kindValue) {
            case 0:
                // Scales both axes from 1.2 down to 1.0 over 300 ms. Type 1 is
                // Animation.RELATIVE_TO_SELF, so a pivot of 0.5 is half the view's own size, which
                // keeps the view centered.
                Animation animation = new ScaleAnimation(1.2F, 1.0F, 1.2F, 1.0F, 1, 0.5F, 1, 0.5F);
                animation.setDuration(300L);
                BlindMatchMatchedActivity activity = (BlindMatchMatchedActivity)hostActivity;
                int defaultValue = BlindMatchMatchedActivity.defaultValue;
                // Both images start the same Animation object, so they run in step.
                activity.getBinding().firstImage.startAnimation(animation);
                activity.getBinding().secondImage.startAnimation(animation);
                return;
            default:
                Animation animationNew = new ScaleAnimation(1.2F, 1.0F, 1.2F, 1.0F, 1, 0.5F, 1, 0.5F);
                animationNew.setDuration(300L);
                MatchedActivity activityNew = (MatchedActivity)hostActivity;
                ((ImageView) activityNew.binding.firstPhoto).startAnimation(animationNew);
                ((ImageView) activityNew.binding.secondPhoto).startAnimation(animationNew);
        }
    }
}
