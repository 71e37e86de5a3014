// Stand-in for the TNK ad SDK's BannerAdView (the TNK ad network is not available here): an
// empty banner view that loads at once.
package com.tnkfactory.ad;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    private final Item item;

    private static class Item extends AdItem {
        Item(Context context, String placementId) {
            super(context, placementId, null);
        }
    }

    public BannerAdView(Context context, String placementId) {
        super(context);
        item = new Item(context, placementId);
    }

    public void setListener(AdListener listener) {
        item.setListener(listener);
    }

    public void load() {
        item.load();
    }
}
