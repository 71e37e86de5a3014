/*
 * Picks a factory for an ad item: create tests the item's runtime type in a fixed order and
 * returns the matching subclass, which keeps the item in adItem and builds the request through
 * createRequest.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.BannerAdView;
import com.tnkfactory.ad.FeedAdView;
import com.tnkfactory.ad.InterstitialAdItem;
import com.tnkfactory.ad.NativeAdItem;
import com.tnkfactory.ad.RewardVideoAdItem;

public abstract class AdImplFactory {
	
	public abstract AdBase createRequest(String subtitle);

	public static AdImplFactory create(final AdItem adItem) {
		if (adItem instanceof RewardVideoAdItem) {
			return new RewardVideoAdapter(adItem);
		} else if (adItem instanceof InterstitialAdItem) {
			return new InterstitialAdFactory(adItem);
		} else if (adItem instanceof NativeAdItem) {
			return new NativeAdapter(adItem);
		} else if (adItem instanceof BannerAdView) {
			return new BannerAdFactory(adItem);
		} else if (adItem instanceof FeedAdView) {
			return new NativeAdFactory(adItem);
		} else {
			// Any other type ends here, including a null item, since instanceof is false for null.
			return new NoAdFactory(adItem);
		}
	}

	public final AdItem adItem;

	public AdImplFactory(AdItem adItem) {
		this.adItem = adItem;
	}

}
