/*
 * Implements PositionInterface with a constructor that takes an Activity; the class keeps no
 * fields.
 */
package com.talralin.ads.nativeads.position;

import android.app.Activity;

import androidx.annotation.NonNull;

public class ServerPosition implements PositionInterface {
    @Override
    public void loadPositions(@NonNull String adUnitId, @NonNull PositionListener listener) {
    }

    public ServerPosition(Activity activity) {
    }
}
