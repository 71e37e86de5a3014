/*
 * Holds the revenue, network name, ad format and ad unit identifier of one ad. Each field has a
 * getter and a setter, and the eCPM is worked out from revenue on each call rather than stored.
 */
package com.talralin.ads.common;

public class AdInfo {
    private double revenue;
    private String networkName;
    private String adFormat;
    private String adUnitIdentifier;

    public AdInfo(double revenue, String networkName, String adFormat, String adUnitIdentifier) {
        this.revenue = revenue;
        this.networkName = networkName;
        this.adFormat = adFormat;
        this.adUnitIdentifier = adUnitIdentifier;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public String getAdUnitIdentifier() {
        return adUnitIdentifier;
    }

    /**
     * Scales the per-impression revenue to a per-thousand figure: revenue 0.002 gives 2.0. It is
     * computed on each call, so a later setRevenue changes it too.
     */
    public double getEcpm() {
        return revenue * 1000;
    }

    public String getNetworkName() {
        return networkName;
    }

    public double getRevenue() {
        return revenue;
    }

    public void setAdFormat(final String adFormat) {
        this.adFormat = adFormat;
    }

    public void setAdUnitIdentifier(final String adUnitIdentifier) {
        this.adUnitIdentifier = adUnitIdentifier;
    }

    public void setNetworkName(final String networkName) {
        this.networkName = networkName;
    }

    public void setRevenue(final double revenue) {
        this.revenue = revenue;
    }

    @Override
    public String toString() {
        return "AdInfo{" +
                "revenue=" + revenue +
                ", networkName='" + networkName + '\'' +
                ", adFormat='" + adFormat + '\'' +
                ", adUnitIdentifier='" + adUnitIdentifier + '\'' +
                '}';
    }

    /**
     * Leaves every string null and revenue at 0.0, so getEcpm returns 0.0 until setRevenue is
     * called.
     */
    public AdInfo() {}

}
