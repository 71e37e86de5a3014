/*
 * Static holder of lazily built ad-rendering services: renderer, event store, timer, config and
 * clock, each created by a LocatorInitializer with its own tag on the first getValue().
 * LazyKt.lazy with one argument initializes under a lock, so concurrent first reads share a single
 * value.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.Config;
import com.moloco.sdk.internal.services.Renderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFactory;

import kotlin.Lazy;
import kotlin.LazyKt;


public abstract class AdRendererLocator {
    public static final Lazy clock;
    public static final Lazy config;
    public static final Lazy eventStore;
    public static final Lazy renderer;
    public static final Lazy timer;

    static {
        renderer = LazyKt.lazy(new LocatorInitializer((byte)3));
        eventStore = LazyKt.lazy(new LocatorInitializer((byte)4));
        timer = LazyKt.lazy(new LocatorInitializer((byte)5));
        config = LazyKt.lazy(new LocatorInitializer((byte)6));
        clock = LazyKt.lazy(new LocatorInitializer((byte)7));
    }

    /**
     * Unlike the lazy fields, this builds a new MediaFactory on every call.
     */
    public static MediaFactory createMediaFactory() {
        return new MediaFactory(com.facebook.applinks.b.b(null), false);
    }

    public static Renderer getRenderer() {
        return (Renderer) AdRendererLocator.renderer.getValue();
    }

    public static Config getConfig() {
        return (Config) AdRendererLocator.config.getValue();
    }
}
