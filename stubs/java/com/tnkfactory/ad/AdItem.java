// Stand-in for the TNK ad SDK's AdItem (the TNK ad network is not available here): a plain ad
// that loads at once and reports to its listener on the main thread.
package com.tnkfactory.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AdItem {
    protected final Context context;
    protected final String placementId;
    protected AdListener listener;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    protected AdItem(Context context, String placementId, AdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onLoad(AdItem.this);
                }
            }
        });
    }
}
