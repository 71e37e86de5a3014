// Stand-in for the AppsFlyer SDK's deep link callback (this stand-in resolves no deep links).
package com.appsflyer.share.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
