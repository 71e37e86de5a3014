/*
 * A Runnable that builds the loaded feed ad's child view and adds it to feedView at the size
 * measured on FeedAdImpl. It reports FAIL_BANNER_HEIGHT_100DP when the measured height is below
 * minHeightPx, and FAIL_AD_FRAME when AdViewCreator returns null or an unprepared view. Otherwise
 * it adds the view centered at measuredWidth by measuredHeight.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.widget.RelativeLayout;

import com.tnkfactory.ad.AdError;

public final class FeedLayoutRunnable implements Runnable {
    public final FeedAdImpl owner;

    public FeedLayoutRunnable(FeedAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int width = this.owner.feedView.getWidth();
        int adjustedHeight = this.owner.feedView.getHeight();
        Context ctx = this.owner.feedView.getContext();
        AdData2 data = this.owner.adInfo;
        int style = data.adStyle;
        // The measured size is stored on the ad data before that data is handed to
        // AdViewCreator.create.
        data.layoutMode = (int) this.owner.measuredWidth;
        data.retryCount = (int) this.owner.measuredHeight;
        if (this.owner.measuredHeight < this.owner.minHeightPx) {
            this.owner.notifyError(this.owner.feedView, AdError.FAIL_BANNER_HEIGHT_100DP);
        } else {
            AdViewCreator childView = AdViewCreator.create(ctx, data);
            if (childView == null || !childView.prepared) {
                this.owner.notifyError(this.owner.feedView, AdError.FAIL_AD_FRAME);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        (int) this.owner.measuredWidth, (int) this.owner.measuredHeight);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                childView.setLayoutParams(params);
                this.owner.feedView.addView(childView);
            }
        }
    }
}
