// Stand-in for the Tapjoy SDK's placement (not served here): Tapjoy's servers are not reachable,
// so a content request always fails and there is never content to show.
package com.tapjoy;

import unnamed.TJError;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        if (listener != null) {
            listener.onRequestFailure(this, new TJError(-1, "No content for placement " + name));
        }
    }

    public boolean isContentReady() {
        return false;
    }

    public void showContent() {
    }
}
