package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.PlatformInfo;
import com.moloco.sdk.internal.services.SessionStore;
import com.moloco.sdk.internal.services.bidtoken.SwitchingInitializer;

import kotlin.LazyKt__LazyJVMKt;

import unnamed.jga;

public abstract class CoreServiceLocator {
    public static final jga clock;
    public static final jga logger;
    public static final jga metrics;
    public static final jga networkClient;
    public static final jga platformInfo;
    public static final jga sessionStore;
    public static final jga storage;

    static {
        // Uses consecutive SwitchingInitializer bytes 21 to 27, set in declaration order during
        // class initialization.
        platformInfo = LazyKt__LazyJVMKt.a(new SwitchingInitializer((byte)21));
        sessionStore = LazyKt__LazyJVMKt.a(new SwitchingInitializer((byte)22));
        networkClient = LazyKt__LazyJVMKt.a(new SwitchingInitializer((byte)23));
        storage = LazyKt__LazyJVMKt.a(new SwitchingInitializer((byte)24));
        clock = LazyKt__LazyJVMKt.a(new SwitchingInitializer((byte)25));
        logger = LazyKt__LazyJVMKt.a(new SwitchingInitializer((byte)26));
        metrics = LazyKt__LazyJVMKt.a(new SwitchingInitializer((byte)27));
    }

    public static PlatformInfo getPlatformInfo() {
        // The cast is unchecked at compile time. A stored value that is not a PlatformInfo throws
        // ClassCastException on each call.
        return (PlatformInfo) CoreServiceLocator.platformInfo.getValue();
    }

    public static SessionStore getSessionStore() {
        return (SessionStore) CoreServiceLocator.sessionStore.getValue();
    }
}
