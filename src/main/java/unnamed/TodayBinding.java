/*
 * A holder with public, non-final fields and no constructor, so each view stays null until it is
 * assigned after the stub is inflated. Other classes, such as TodayLikeMotionListener, read the
 * views straight from these fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * The views of the Today tab's content (the ViewStub content of fragment_today_view_stub) that
 * TodayFragment looks up once the stub is inflated and stores here one by one.
 */
public final class TodayBinding {
    /**
     * The overlay that TodayLikeMotionListener hides with GONE when the like animation ends.
     */
    public FrameLayout answerAnimationLayout;
    public View answerBgView;
    public LottieAnimationView answerLottieView;
    public FrameLayout emptyLayout;
    public ImageView infoImageView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LottieAnimationView shopLottieView;
    public LottieAnimationView shopWhiteLottieView;
    public LinearLayout titleLayout;
    public TextView titleTextView;
    /**
     * The two add buttons are of different view types: a floating action button, and a
     * ConstraintLayout used as a button.
     */
    public ExtendedFloatingActionButton todayAddButton;
    public ConstraintLayout hotTimeAddButton;
    public TextView hotTimeAddTextView;
    public TextView timerBadge;
    public TextView viewCountTextView;
}
