/*
 * Paged ad carousel built on a ScrollView or a HorizontalScrollView that holds a LinearLayout of
 * pages. A touch listener forwards gestures to handleTouch, which records where the press started
 * and where it ended. On release it picks the target page and calls scrollToPage. scrollToPage
 * starts a Scroller animation and posts settleRunnable to drive it. pageSize, pageMargin and
 * containerSize are shared by the snap and duration math, and currentPage is mirrored into the
 * optional indicator. An auto-advance runnable is posted on attach and removed on detach or on a
 * new press.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

public final class PagerAdView extends RelativeLayout {
    public PageIndicatorView indicator;
    public final LinearLayout pageContainer;
    public HorizontalScrollView horizontalScroll = null;
    public ScrollView verticalScroll = null;
    public int orientation = 0;
    /**
     * -1 means no gesture is being tracked. Both values are reset on press and on cancel.
     */
    public float pressStart = -1.0f;
    public float lastPos = -1.0f;
    public int currentPage = 0;
    /**
     * pageMargin and pageSize together give the scroll distance between pages, 850 px with the
     * defaults. containerSize only scales the animation duration.
     */
    public int pageMargin = 50;
    public int pageSize = 800;
    public int containerSize = 1100;
    public final Runnable settleRunnable;
    public final Scroller scroller;
    public RoundedOutlineProvider clipOutline = null;
    /**
     * A delay of zero disables auto-advance entirely.
     */
    public long autoScrollDelay = 0;
    public long autoScrollInterval = 2000;
    public PageAdvanceRunnable autoScroller = null;

    public int getCurrentPage() {
        return this.currentPage;
    }

    /**
     * A direction of 1 builds a vertical pager and any other value builds a horizontal one. The
     * third argument sets the page container's gravity inside the scroll view.
     */
    public PagerAdView(Context context, int direction, int indicatorGravity) {
        super(context);
        if (direction == 1) {
            this.orientation = 1;
            android.widget.RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(-1, -1);
            this.verticalScroll = new ScrollView(context);
            this.verticalScroll.setLayoutParams(rootParams);
            this.verticalScroll.setVerticalScrollBarEnabled(false);
            this.verticalScroll.setHorizontalScrollBarEnabled(false);
            android.widget.FrameLayout.LayoutParams innerParams = new FrameLayout.LayoutParams(-2, -2);
            switch (indicatorGravity) {
                case 1:
                    // Gravity 51 is TOP|LEFT, 53 is TOP|RIGHT and 49 is TOP|CENTER_HORIZONTAL.
                    innerParams.gravity = 51;
                    break;
                case 2:
                    innerParams.gravity = 53;
                    break;
                default:
                    innerParams.gravity = 49;
                    break;
            }
            this.pageContainer = new LinearLayout(context);
            this.pageContainer.setLayoutParams(innerParams);
            this.pageContainer.setOrientation(1);
            this.verticalScroll.addView(this.pageContainer);
            addView(this.verticalScroll);
            // A Scroller only computes offsets over time. scrollToPage starts it and posts
            // settleRunnable, and a new press aborts it.
            this.scroller = new Scroller(this.verticalScroll.getContext(), new DecelerateInterpolator(2.0f));
            this.settleRunnable = new VerticalScrollTask(this);
            this.verticalScroll.setOnTouchListener(new VerticalTouchListener(this));
            return;
        }
        this.orientation = 0;
        android.widget.RelativeLayout.LayoutParams rootParams2 = new RelativeLayout.LayoutParams(-1, -1);
        this.horizontalScroll = new HorizontalScrollView(context);
        this.horizontalScroll.setLayoutParams(rootParams2);
        this.horizontalScroll.setVerticalScrollBarEnabled(false);
        this.horizontalScroll.setHorizontalScrollBarEnabled(false);
        android.widget.FrameLayout.LayoutParams innerParams2 = new FrameLayout.LayoutParams(-2, -2);
        switch (indicatorGravity) {
            case 1:
                // Horizontal gravity 51 is TOP|LEFT, 83 is BOTTOM|LEFT and 19 is
                // CENTER_VERTICAL|LEFT.
                innerParams2.gravity = 51;
                break;
            case 2:
                innerParams2.gravity = 83;
                break;
            default:
                innerParams2.gravity = 19;
                break;
        }
        this.pageContainer = new LinearLayout(context);
        this.pageContainer.setLayoutParams(innerParams2);
        this.pageContainer.setOrientation(0);
        this.horizontalScroll.addView(this.pageContainer);
        addView(this.horizontalScroll);
        this.scroller = new Scroller(this.horizontalScroll.getContext(), new DecelerateInterpolator(2.0f));
        this.settleRunnable = new ScrollRunnable(this);
        this.horizontalScroll.setOnTouchListener(new ScrollTouchListener(this));
    }

    // On release, snaps to the page in the direction of the swipe
    public final boolean handleTouch(MotionEvent event) {
        int action = event.getAction();
        // On press, auto-advance and any running snap are stopped so the finger takes over from
        // the current offset.
        if (action == 0) {
            if (this.autoScroller != null) {
                removeCallbacks(this.autoScroller);
            }
            if (!this.scroller.isFinished()) {
                this.scroller.abortAnimation();
                removeCallbacks(this.settleRunnable);
            }
            this.pressStart = -1.0f;
            this.lastPos = -1.0f;
            this.pressStart = this.orientation == 1 ? event.getY() : event.getX();
            this.lastPos = this.pressStart;
        } else if (action == 1) {
            // A positive value means the finger moved toward the start, that is, a forward swipe.
            // With a size of 850 and a page size of 800, a forward release at offset 100 gives
            // (100+800)/850 = 1.06, which truncates to page 1. A backward release at offset 600
            // gives (600-800)/850 + 1 = 0.76, which truncates to page 0.
            float direction = this.pressStart - this.lastPos;
            float size = this.pageSize + this.pageMargin;
            int offset = this.orientation == 1 ? this.verticalScroll.getScrollY() : this.horizontalScroll.getScrollX();
            this.currentPage = (int) (direction > 0.0f ? (offset + this.pageSize) / size : ((offset - this.pageSize) / size) + 1.0f);
            scrollToPage(this.currentPage);
            if (this.indicator != null) {
                this.indicator.selectedIndex = this.currentPage;
                this.indicator.invalidate();
            }
            // Only release is consumed. Move events return false, so the scroll view still follows
            // the finger during the drag.
            return true;
        }
        if (action == 2) {
            this.lastPos = this.orientation == 1 ? event.getY() : event.getX();
        } else if (action == 3) {
            if (!this.scroller.isFinished()) {
                this.scroller.abortAnimation();
                removeCallbacks(this.settleRunnable);
            }
            this.pressStart = -1.0f;
            this.lastPos = -1.0f;
        }
        return false;
    }

    private int getCurrentScrollPosition() {
        return this.orientation == 1 ? this.verticalScroll.getScrollY() : this.horizontalScroll.getScrollX();
    }

    public int getPageCount() {
        // With no container there are no pages, and scrollToPage returns early.
        if (this.pageContainer == null) {
            return 0;
        }
        return this.pageContainer.getChildCount();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh runnable is posted on each attach, after autoScrollDelay milliseconds.
        if (this.autoScrollDelay > 0) {
            this.autoScroller = new PageAdvanceRunnable(this);
            postDelayed(this.autoScroller, this.autoScrollDelay);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.autoScroller != null) {
            removeCallbacks(this.autoScroller);
        }
    }

    public void setPageClipRound(int cornerRadius) {
        this.clipOutline = new RoundedOutlineProvider(cornerRadius);
    }

    public void setPageIndicator(PageIndicatorView indicator) {
        // A previous indicator is removed first, so at most one is shown at a time.
        if (this.indicator != null) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        if (indicator != null) {
            // The count is taken when the indicator is set, so pages should be added before it is
            // set.
            this.indicator.setCount(getPageCount());
            addView(this.indicator);
        }
    }

    public void setPageMargin(int margin) {
        this.pageMargin = margin;
        if (this.orientation == 1) {
            // containerSize comes from this view's own layout params, not from the margin. Those
            // params must already be set, or getLayoutParams() returns null.
            this.containerSize = getLayoutParams().height;
        } else {
            this.containerSize = getLayoutParams().width;
        }
    }

    public final void addPage(View page) {
        if (this.orientation == 1) {
            // Each added page overwrites pageSize, so the snap math assumes that all pages share
            // the size of the last one added. The page needs its layout params before it is added.
            this.pageSize = page.getLayoutParams().height;
        } else {
            this.pageSize = page.getLayoutParams().width;
        }
        if (this.clipOutline != null) {
            // The rounded outline applies only to pages added after setPageClipRound has been
            // called.
            page.setOutlineProvider(this.clipOutline);
        }
        this.pageContainer.addView(page);
    }

    public final void scrollToPage(int page) {
        if (getPageCount() == 0) {
            return;
        }
        // Out-of-range requests are clamped to the first or last page.
        if (page < 0) {
            page = 0;
        } else if (page >= getPageCount()) {
            page = getPageCount() - 1;
        }
        int offset = getCurrentScrollPosition();
        int delta = ((this.pageSize + this.pageMargin) * page) - offset;
        float diff = Math.abs(delta);
        // The duration grows with distance but stays under one second while containerSize is
        // positive. For example, moving 850 px with a containerSize of 1100 takes 1000 × 850/1950,
        // about 435 ms.
        int duration = (int) (1000.0f * (diff / (diff + this.containerSize)));
        if (this.orientation == 1) {
            this.scroller.startScroll(0, getCurrentScrollPosition(), 0, delta, duration);
        } else {
            this.scroller.startScroll(getCurrentScrollPosition(), 0, delta, 0, duration);
        }
        // Posting settleRunnable is what drives the scroll from the Scroller's computed offsets.
        post(this.settleRunnable);
    }
}
