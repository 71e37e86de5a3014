/*
 * Feed ad implementation around a FeedAdView that sizes the ad at a 3.2:1 width-to-height ratio
 * and makes one type-5 ad request per instance. measure fits that ratio into the parent's
 * constraints. load rejects a missing placement id or a repeat load before it requests, and
 * FeedLoadCallback receives the result.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.FeedAdView;

public final class FeedAdImpl extends AdBase {

    /**
     * Current ad size in px. It starts as the screen width by width/3.2, so 1080 wide gives 337.5,
     * and measure updates it.
     */
    public float measuredWidth;
    public float measuredHeight;
	
	public final FeedAdView feedAd;
	public final int screenWidth;
	public final int screenHeight;

    public final int iconSizePx;
	
	public FeedAdImpl(AdItem ad, String placementId) {
		super(placementId);

		// The AdItem must be a FeedAdView, or the cast throws.
		feedAd = (FeedAdView)ad ;
		
		SizeInfo sizeInfo = ViewUtils.getScreenSize(feedAd.getContext());
		screenWidth = sizeInfo.width;
		screenHeight = sizeInfo.height;
		
		this.measuredWidth = this.screenWidth;
		this.measuredHeight = this.measuredWidth / 3.2f;

        // 90 dp converted to px, for example 270 px at density 3.
        iconSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, feedAd.getResources().getDisplayMetrics());
	}

    @Override
	public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
		float width;
		// AT_MOST and EXACTLY both take the given size, and UNSPECIFIED falls back to the screen
		// size; height below follows the same rule.
		if (widthMode == View.MeasureSpec.AT_MOST) {
			width = widthSize;
		} else if (widthMode == View.MeasureSpec.UNSPECIFIED) {
			width = screenWidth;
		} else {
			width = widthSize;
		}
		measuredWidth = width;

		final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
		float height;
		if (heightMode == View.MeasureSpec.AT_MOST) {
			height = heightSize;
		} else if (heightMode == View.MeasureSpec.UNSPECIFIED) {
			height = screenHeight;
		} else {
			height = heightSize;
		}
		measuredHeight = height;

		// Fits 3.2:1 inside the box. For example, width 1080 with exact height 200 gives 5.4 >
		// 3.2, so measuredWidth becomes 640 and [1080, 200] is returned. With an AT_MOST height of
		// 2000, measuredHeight becomes 337.5 and [1080, 337] is returned.
		if (measuredWidth / height > 3.2f) {
			measuredWidth = height * 3.2f;
		} else {
			measuredHeight = measuredWidth / 3.2f;
			if (heightMode != View.MeasureSpec.EXACTLY) height = measuredHeight;
		}
		return new int[]{(int)width, (int)height};
	}

	@Override
	public void load(Context context, boolean isTestMode) {
        if (!hasPlacementId()) {
            notifyError(feedAd, AdError.FAIL_NO_PLACEMENT_ID);
            return ;
        }
        // A state of 0 means never loaded; setting it to 1 makes any later call fail with
        // FAIL_DUP_LOAD.
        if (state != 0) {
            notifyError(feedAd, AdError.FAIL_DUP_LOAD);
            return ;
        }

        state = 1;

		SuspendDispatchLambda client = new SuspendDispatchLambda(context);

		final int FEED = 5;

        FeedLoadCallback callback = new FeedLoadCallback(FeedAdImpl.this);

		client.requestAd(placementId, FEED, isTestMode, callback);
	}
}
