/*
 * Holds one ad impression's revenue, network name, ad format and ad unit identifier as a mutable
 * value object, filled either through the four-argument constructor or through the empty one plus
 * setters. getEcpm derives a per-thousand figure from the stored revenue, and toString renders
 * every field for logging.
 */
package com.tellalin.adpie.sdk.common;

import unnamed.AdLogger;

public class AdInfo {
    private String adUnitIdentifier;
    private double revenue;
    private String networkName;
    private String adFormat;

    public AdInfo(double revenue, String networkName, String adFormat, String adUnitIdentifier) {
        this.revenue = revenue;
        this.networkName = networkName;
        this.adFormat = adFormat;
        this.adUnitIdentifier = adUnitIdentifier;
    }

    public AdInfo() {
    }

    public String getAdFormat() {
        return this.adFormat;
    }

    public String getAdUnitIdentifier() {
        return this.adUnitIdentifier;
    }

    /**
     * Scales the per-impression revenue by 1000, so a revenue of 0.0025 gives an eCPM of 2.5.
     * Nothing is stored, so a later setRevenue changes the result.
     */
    public double getEcpm() {
        return this.revenue * 1000.0d;
    }

    public String getNetworkName() {
        return this.networkName;
    }

    public double getRevenue() {
        return this.revenue;
    }

    public void setAdFormat(String adFormat) {
        this.adFormat = adFormat;
    }

    public void setAdUnitIdentifier(String adUnitIdentifier) {
        this.adUnitIdentifier = adUnitIdentifier;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AdInfo{revenue=");
        builder.append(this.revenue);
        builder.append(", networkName='");
        builder.append(this.networkName);
        builder.append("', adFormat='");
        builder.append(this.adFormat);
        builder.append("', adUnitIdentifier='");
        // The unit identifier and the closing quote-and-brace are handed, together with the
        // builder, to AdLogger.toStringWithSuffix, which produces the returned text.
        return AdLogger.toStringWithSuffix(builder, this.adUnitIdentifier, "'}");
    }
}
