/*
 * Implements every InterstitialAd.InterstitialListener callback as a no-op, so a subclass
 * overrides only the events it needs.
 */
package com.quaranex.meeff.util;

import com.talralin.ads.InterstitialAd;

public class SimpleInterstitialListener implements InterstitialAd.InterstitialListener {
	@Override
	public void onAdClicked() {

	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdError(int i) {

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
}
