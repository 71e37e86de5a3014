/*
 * Implements every RewardedAd.RewardedAdListener callback, including onAdRewarded, as a no-op, so
 * a subclass overrides only the events it handles.
 */
package com.quaranex.meeff.util;

import com.talralin.ads.RewardedAd;

public class SimpleRewardedAdListener implements RewardedAd.RewardedAdListener {
	@Override
	public void onAdClicked() {

	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdError(int venderCode) {

	}

	@Override
	public void onAdFailedToShow() {

	}

	@Override
	public void onAdImpression() {

	}

	@Override
	public void onAdLoaded() {

	}

	@Override
	public void onAdRewarded() {

	}
}
