// Stand-in for AppLovin MAX (the AppLovin SDK is not served here): a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();

    String getRevenuePrecision();
}
