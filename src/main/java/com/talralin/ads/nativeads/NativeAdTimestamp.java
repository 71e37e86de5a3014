/*
 * Pairs an instance with the uptime in milliseconds at which this wrapper was built, which
 * excludes deep sleep.
 */
package com.talralin.ads.nativeads;

import android.os.SystemClock;

import androidx.annotation.NonNull;

public class NativeAdTimestamp<T> {

    @NonNull
    public final T mInstance;
    public long mCreatedTimestamp;

    public NativeAdTimestamp(@NonNull final T instance) {
        mInstance = instance;
        mCreatedTimestamp = SystemClock.uptimeMillis();
    }
}
