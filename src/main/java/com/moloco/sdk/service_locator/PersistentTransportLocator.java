package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import kotlin.LazyKt__LazyJVMKt;

import unnamed.NetworkClient;
import unnamed.jga;

public abstract class PersistentTransportLocator {
    public static final jga fileStore;
    public static final jga persistentTransport;
    public static final jga retryPolicy;
    public static final jga transport;

    static {
        // Uses LocatorInitializer bytes 8 to 11, set in declaration order during class
        // initialization.
        transport = LazyKt__LazyJVMKt.a(new LocatorInitializer((byte)8));
        fileStore = LazyKt__LazyJVMKt.a(new LocatorInitializer((byte)9));
        retryPolicy = LazyKt__LazyJVMKt.a(new LocatorInitializer((byte)10));
        persistentTransport = LazyKt__LazyJVMKt.a(new LocatorInitializer((byte)11));
    }

    public static NetworkClient getTransport() {
        // The transport is typed as NetworkClient. A value of another type throws
        // ClassCastException at this cast.
        return (NetworkClient) PersistentTransportLocator.transport.getValue();
    }

    public static PersistentTransport getPersistentTransport() {
        return (PersistentTransport) PersistentTransportLocator.persistentTransport.getValue();
    }
}
