/*
 * An AdRequester made from a context that adds no behavior of its own.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;

public final class EmptyAdView extends AdRequester {

    public EmptyAdView(Context context) {
        super(context);
    }
}
