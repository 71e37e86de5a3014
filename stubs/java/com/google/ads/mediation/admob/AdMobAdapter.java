// Stand-in for the AdMob mediation adapter class (play-services-ads is not served here): only its
// class is used, as the key of a request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
