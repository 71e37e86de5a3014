// Stand-in for the AppsFlyer SDK's resolved deep link: the value the campaign carries.
package com.appsflyer.share.deeplink;

public final class DeepLink {
    private final String deepLinkValue;

    public DeepLink(String deepLinkValue) {
        this.deepLinkValue = deepLinkValue;
    }

    public String getDeepLinkValue() {
        return deepLinkValue;
    }
}
