/*
 * Callback that receives the view on which a native ad was clicked.
 */
package com.talralin.ads.nativeads.event;

import android.view.View;

public interface NativeAdClickListener {
    void handleClick(View view);
}
