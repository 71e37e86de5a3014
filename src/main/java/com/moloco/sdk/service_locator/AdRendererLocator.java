package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.Config;
import com.moloco.sdk.internal.services.Renderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFactory;

import kotlin.LazyKt__LazyJVMKt;

import unnamed.jga;

public abstract class AdRendererLocator {
    public static final jga clock;
    public static final jga config;
    public static final jga eventStore;
    public static final jga renderer;
    public static final jga timer;

    static {
        // Uses LocatorInitializer bytes 3 to 7. PersistentTransportLocator and MiscServiceLocator
        // use 8 to 12.
        renderer = LazyKt__LazyJVMKt.a(new LocatorInitializer((byte)3));
        eventStore = LazyKt__LazyJVMKt.a(new LocatorInitializer((byte)4));
        timer = LazyKt__LazyJVMKt.a(new LocatorInitializer((byte)5));
        config = LazyKt__LazyJVMKt.a(new LocatorInitializer((byte)6));
        clock = LazyKt__LazyJVMKt.a(new LocatorInitializer((byte)7));
    }

    public static MediaFactory createMediaFactory() {
        // Creates a new MediaFactory on every call, with false as its second argument. Nothing is
        // cached.
        return new MediaFactory(com.facebook.applinks.b.b(null), false);
    }

    public static Renderer getRenderer() {
        // Unchecked cast. A stored value of another type throws ClassCastException here.
        return (Renderer) AdRendererLocator.renderer.getValue();
    }

    public static Config getConfig() {
        return (Config) AdRendererLocator.config.getValue();
    }
}
