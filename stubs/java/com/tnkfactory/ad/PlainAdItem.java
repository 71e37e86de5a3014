// Part of the stand-in for the TNK ad SDK (the TNK ad network is not available here): a plain ad
// item that loads at once and reports to its listener on the main thread.
package com.tnkfactory.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

abstract class PlainAdItem implements AdItem {
    protected Context context;
    protected final String placementId;
    protected AdListener listener;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> values = new HashMap<>();
    private boolean loaded;
    private boolean closed;

    PlainAdItem(Context context, String placementId, AdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public String getTransactionId() {
        return loaded ? "" : null;
    }

    @Override
    public boolean isLoaded() {
        return loaded && !closed;
    }

    @Override
    public boolean isEmpty() {
        return !loaded;
    }

    @Override
    public boolean isInvalidated() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                closed = false;
                if (listener != null) {
                    listener.onLoad(PlainAdItem.this);
                }
            }
        });
    }

    @Override
    public void show() {
        show(context);
    }

    @Override
    public void show(Context context) {
        if (listener != null) {
            listener.onShow(this);
        }
    }

    @Override
    public Object getValue(String key) {
        return values.get(key);
    }

    @Override
    public void setValue(String key, Object value) {
        values.put(key, value);
    }
}
