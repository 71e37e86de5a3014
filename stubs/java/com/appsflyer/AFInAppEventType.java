// Stand-in for the AppsFlyer SDK's in-app event names that the app uses (the app's own code logs
// the same purchase event under its literal name "af_purchase").
package com.appsflyer;

public interface AFInAppEventType {
    String PURCHASE = "af_purchase";
}
