/*
 * Process-wide holder for network, device and event providers, each built lazily on first access,
 * plus a volatile CoreComponent slot whose writes are seen by reads on other threads without
 * locking.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.CoreComponent;
import com.moloco.sdk.internal.services.bidtoken.SwitchingInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;


public final class AppServiceLocator {
    public static final AppServiceLocator INSTANCE;
    public static final Lazy deviceProvider;
    public static final Lazy eventProvider;
    public static final Lazy networkProvider;
    public static volatile CoreComponent coreComponent;

    static {
        INSTANCE = new AppServiceLocator();
        networkProvider = LazyKt.lazy(new SwitchingInitializer((byte)28));
        deviceProvider = LazyKt.lazy(new SwitchingInitializer((byte)29));
        eventProvider = LazyKt.lazy(new LocatorInitializer((byte)0));
    }
}
