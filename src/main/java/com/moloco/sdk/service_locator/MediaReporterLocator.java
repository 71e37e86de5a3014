/*
 * Holds one lazily built instance and assembles a fresh reporter object from the media and error
 * reporters on each call.
 */
package com.moloco.sdk.service_locator;

import com.facebook.internal.y;
import com.moloco.sdk.internal.error.ErrorReporter;
import com.moloco.sdk.internal.services.bidtoken.SwitchingInitializer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaReporter;

import kotlin.Lazy;
import kotlin.LazyKt;


public abstract class MediaReporterLocator {
    public static final Lazy instance;

    static {
        instance = LazyKt.lazy(new SwitchingInitializer((byte)13));
    }

    public static y createReporter() {
        final MediaReporter mediaReporter = MediaLocator.getMediaReporter();
        final ErrorReporter errorReporter = ErrorLocator.getErrorReporter();
        // Both reporters are fetched before either is checked; a null from either locator throws
        // NullPointerException here, before the result is built.
        mediaReporter.getClass();
        errorReporter.getClass();
        return new y(mediaReporter, errorReporter, (byte)15);
    }
}
