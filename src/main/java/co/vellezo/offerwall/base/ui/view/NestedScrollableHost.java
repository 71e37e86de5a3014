/*
 * Lets a scrollable child inside a ViewPager2 scroll before the pager takes the gesture. On touch
 * down it stops ancestors from intercepting. On later moves past the touch slop, it gives the
 * gesture back to them when the motion runs across the pager's axis or when the first child cannot
 * scroll further that way. It never intercepts by itself: the result always comes from the
 * FrameLayout default.
 */
package co.vellezo.offerwall.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {
    public float initialX;
    public float initialY;
    /**
     * Read during field initialization, after the superclass constructor has set the context.
     */
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public NestedScrollableHost(Context context) {
        super(context);
    }

    private final View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    /**
     * Walks up through View parents until it reaches a ViewPager2 or a parent that is not a View;
     * returns null when it finds no ViewPager2.
     */
    private final ViewPager2 getParentViewPager() {
        Object parent = getParent();
        View view = null;
        View ancestor = parent instanceof View ? (View) parent : null;
        while (ancestor != null && !(ancestor instanceof ViewPager2)) {
            Object nextParent = ancestor.getParent();
            if (!(nextParent instanceof View)) {
                nextParent = null;
            }
            ancestor = (View) nextParent;
        }
        if (ancestor instanceof ViewPager2) {
            view = ancestor;
        }
        return (ViewPager2) view;
    }

    public final boolean canScroll(float delta, int orientation) {
        // The scroll direction is opposite to finger travel: a delta of +30 asks whether the child
        // can scroll toward -1, that is, left or up.
        int signum = -((int) Math.signum(delta));
        if (orientation != ViewPager2.ORIENTATION_HORIZONTAL) {
            if (orientation != ViewPager2.ORIENTATION_VERTICAL) {
                return false;
            }
            View child = getChild();
            if (child != null) {
                return child.canScrollVertically(signum);
            }
            return false;
        }
        View child2 = getChild();
        if (child2 != null) {
            return child2.canScrollHorizontally(signum);
        }
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isHorizontal;
        ev.getClass();
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // Only a host whose child can scroll at least one way along the pager axis steers
            // interception; otherwise the default handling applies.
            if (canScroll(-1.0f, orientation) || canScroll(1.0f, orientation)) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    this.initialX = ev.getX();
                    this.initialY = ev.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    float x = ev.getX() - this.initialX;
                    float y = ev.getY() - this.initialY;
                    if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        isHorizontal = true;
                    } else {
                        isHorizontal = false;
                    }
                    // Motion along the pager axis is halved, so it must be twice as large to win:
                    // in a horizontal pager, dx 40 and dy 30 become 20 against 30, and once 30
                    // exceeds the slop the move counts as cross-axis and the parent may intercept.
                    float scaledDx = Math.abs(x) * (isHorizontal ? 0.5f : 1.0f);
                    float scaledDy = Math.abs(y) * (isHorizontal ? 1.0f : 0.5f);
                    float f = this.touchSlop;
                    if (scaledDx > f || scaledDy > f) {
                        if (isHorizontal == (scaledDy > scaledDx)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (canScroll(isHorizontal ? x : y, orientation)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
