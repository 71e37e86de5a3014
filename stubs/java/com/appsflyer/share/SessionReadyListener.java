// Stand-in for the AppsFlyer SDK's callback for when its session may start.
package com.appsflyer.share;

public interface SessionReadyListener {
    void onSessionReady();
}
