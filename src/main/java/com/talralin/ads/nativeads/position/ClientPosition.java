/*
 * Delivers a fixed ad position layout through PositionInterface, whatever the ad unit id. The
 * constructor stores the result of NativeAdPosition.clone on the given positioning, and each
 * loadPositions call hands that stored value to the listener.
 */
package com.talralin.ads.nativeads.position;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class ClientPosition implements PositionInterface {
    @NonNull private final NativeAdPosition.ClientPosition mPositioning;
    @NonNull private final Handler mHandler;

    public ClientPosition(@NonNull final NativeAdPosition.ClientPosition positioning) {
        mHandler = new Handler(Looper.getMainLooper());
        mPositioning = NativeAdPosition.clone(positioning);
    }

    @Override
    public void loadPositions(@NonNull String adUnitId, @NonNull final PositionListener listener) {
        // Posting to the main looper makes onLoad run later on the main thread, after
        // loadPositions has returned, even when it is called from the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoad(mPositioning);
            }
        });
    }
}
