/*
 * Describes the AwesomeAds network to the adapter framework by reporting the AwesomeAds SDK class.
 * Its name, version and banner adapter label each come from a StringFog.decrypt call.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsAdapter extends AdNetworkAdapter {

    @Override
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        // This class reference is what ties the adapter to the AwesomeAds SDK.
        return AwesomeAds.class;
    }

    @Override
    public final String getVersionName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AbstractStringSource createBannerAdapter() {
        return new NamedBannerAdapter(StringFog.decrypt("", ""));
    }
}
