// Stand-in for AppLovin MAX (the AppLovin SDK is not served here).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
