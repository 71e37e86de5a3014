// Stand-in for the TNK ad SDK's BannerAdView (the TNK ad network is not available here): an
// empty banner view that loads at once.
package com.tnkfactory.ad;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    private final PlainAdItem item;

    public BannerAdView(Context context, String placementId) {
        super(context);
        item = new PlainAdItem(context, placementId, null) {
        };
    }

    public void setListener(AdListener listener) {
        item.setListener(listener);
    }

    public void load() {
        item.load();
    }
}
