// Stand-in for the AppsFlyer SDK's ad revenue record: what the app reports for one paid ad event.
package com.appsflyer.share;

public final class AFAdRevenueData {
    private final String monetizationNetwork;
    private final MediationNetwork mediationNetwork;
    private final String currency;
    private final double revenue;

    public AFAdRevenueData(String monetizationNetwork, MediationNetwork mediationNetwork, String currency, double revenue) {
        this.monetizationNetwork = monetizationNetwork;
        this.mediationNetwork = mediationNetwork;
        this.currency = currency;
        this.revenue = revenue;
    }

    @Override
    public String toString() {
        return monetizationNetwork + "/" + mediationNetwork + " " + revenue + " " + currency;
    }
}
