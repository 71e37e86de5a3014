/*
 * Base for ad views that keeps the Android context and an identifying key, either passed in or
 * decoded from a built-in default.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;

public abstract class BaseAdView {

    public final String key;
    public final Context context;

    public BaseAdView (Context ctx) {
        this.key = StringCache.decryptString("ce6c1586fa0bde24e06f2a5730f234b4c4d4060d6b44cc915f19b67a");
        this.context = ctx;
    }

    public BaseAdView (Context ctx, String key) {
        this.key = key;
        this.context = ctx;
    }

}
