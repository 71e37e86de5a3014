// Stand-in for the AdPie ad SDK's public classes (the AdPie ad network is not available here): a native ad's assets.
package com.tellalin.adpie.sdk.nativeads;

import java.util.ArrayList;

public class NativeAdData {
    private String title;
    private String description;
    private String iconImageUrl;
    private String mainImageUrl;
    private String callToAction;
    private String link;
    private String optoutLink;
    private String optoutImageUrl;
    private double ecpm;
    private final ArrayList<String> trackingImpUrls = new ArrayList<>();
    private final ArrayList<String> trackingClkUrls = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getLink() {
        return link;
    }

    public String getOptoutLink() {
        return optoutLink;
    }

    public String getOptoutImageUrl() {
        return optoutImageUrl;
    }

    public double getEcpm() {
        return ecpm;
    }

    public ArrayList<String> getTrackingImpUrls() {
        return trackingImpUrls;
    }

    public ArrayList<String> getTrackingClkUrls() {
        return trackingClkUrls;
    }
}
