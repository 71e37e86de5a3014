/*
 * Declares a subclass of InterstitialActivity that adds no members.
 */
package com.tellalin.adpie.sdk;

public class SP_InterstitialActivity extends InterstitialActivity {
}
