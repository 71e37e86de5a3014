/*
 * One-shot pre-draw listener that unregisters itself from the banner view and then posts the
 * banner's refresh thread. The post is delayed by 300 ms when animating and immediate otherwise.
 * Any exception is logged with one of two messages, chosen by whether viewState is 3.
 */
package com.tnkfactory.ad.pub;

import android.view.ViewTreeObserver;

import com.tnkfactory.ad.Logger;

public final class PlayerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	public final BannerAdImpl adView;
	public final boolean animate;

	public PlayerPreDrawListener(BannerAdImpl adView, boolean animate) {
		this.adView = adView;
		this.animate = animate;
	}

	@Override
	public boolean onPreDraw() {
		try {
			// Removing the listener and clearing the field limits this to one run per
			// registration.
			adView.bannerView.getViewTreeObserver().removeOnPreDrawListener(adView.preDrawListener);
			adView.preDrawListener = null;
			if (adView.refreshThread != null) {
				if (animate) {
					adView.refreshThread.postDelayed(300L);
				} else {
					adView.refreshThread.post();
				}
			}
		} catch (Exception e) {
			if (adView.viewState == 3) {
				Logger.e(StringCache.decryptString("e4790f98ec43d163f26c24413bfc3bf08edf100d2b57d18c1419"));
			} else {
				Logger.e(StringCache.decryptString("e4790f98ec43d163f26c24413bfc3bf08edf100d364ad18c1417b86c5ff6a935305ccf59a28323f65f328c4abb"));
			}
		}
		// Returning false cancels the current draw pass.
		return false;
	}
}
