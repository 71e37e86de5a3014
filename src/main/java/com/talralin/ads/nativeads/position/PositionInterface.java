/*
 * Contract for loading ad positions for an ad unit id, reporting a ClientPosition result or
 * failure to a listener.
 */
package com.talralin.ads.nativeads.position;

import androidx.annotation.NonNull;

public interface PositionInterface {
    interface PositionListener {
        void onLoad(@NonNull final NativeAdPosition.ClientPosition positioning);
        void onFailed();
    }
    void loadPositions(@NonNull final String adUnitId,
                       @NonNull PositionListener listener);
}
