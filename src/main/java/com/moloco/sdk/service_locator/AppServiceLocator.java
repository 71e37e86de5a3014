package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.CoreComponent;
import com.moloco.sdk.internal.services.bidtoken.SwitchingInitializer;

import kotlin.LazyKt__LazyJVMKt;

import unnamed.jga;

public final class AppServiceLocator {
    public static final AppServiceLocator INSTANCE;
    public static final jga deviceProvider;
    public static final jga eventProvider;
    public static final jga networkProvider;
    /**
     * Volatile, so a write on one thread is seen by readers on others. It starts null and stays
     * null until assigned.
     */
    public static volatile CoreComponent coreComponent;

    static {
        INSTANCE = new AppServiceLocator();
        networkProvider = LazyKt__LazyJVMKt.a(new SwitchingInitializer((byte)28));
        deviceProvider = LazyKt__LazyJVMKt.a(new SwitchingInitializer((byte)29));
        // Unlike its neighbours, this field uses LocatorInitializer, whose bytes form a separate
        // series.
        eventProvider = LazyKt__LazyJVMKt.a(new LocatorInitializer((byte)0));
    }
}
