// Stand-in for the AppsFlyer SDK's mediation network kinds that the app's ad revenue reports name.
package com.appsflyer.share;

public enum MediationNetwork {
    CUSTOM_MEDIATION
}
