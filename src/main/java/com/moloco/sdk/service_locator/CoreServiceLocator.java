/*
 * Static holder of seven core services (platform info, session store, network client, storage,
 * clock, logger and metrics), each a lazy built under a lock by a SwitchingInitializer on first
 * use and shared after that. Only platform info and session store have typed getters here; the
 * others are read through their Lazy fields.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.PlatformInfo;
import com.moloco.sdk.internal.services.SessionStore;
import com.moloco.sdk.internal.services.bidtoken.SwitchingInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;


public abstract class CoreServiceLocator {
    public static final Lazy clock;
    public static final Lazy logger;
    public static final Lazy metrics;
    public static final Lazy networkClient;
    public static final Lazy platformInfo;
    public static final Lazy sessionStore;
    public static final Lazy storage;

    static {
        platformInfo = LazyKt.lazy(new SwitchingInitializer((byte)21));
        sessionStore = LazyKt.lazy(new SwitchingInitializer((byte)22));
        networkClient = LazyKt.lazy(new SwitchingInitializer((byte)23));
        storage = LazyKt.lazy(new SwitchingInitializer((byte)24));
        clock = LazyKt.lazy(new SwitchingInitializer((byte)25));
        logger = LazyKt.lazy(new SwitchingInitializer((byte)26));
        metrics = LazyKt.lazy(new SwitchingInitializer((byte)27));
    }

    public static PlatformInfo getPlatformInfo() {
        // The cast throws ClassCastException if the initializer yields a value of another type.
        return (PlatformInfo) CoreServiceLocator.platformInfo.getValue();
    }

    public static SessionStore getSessionStore() {
        return (SessionStore) CoreServiceLocator.sessionStore.getValue();
    }
}
