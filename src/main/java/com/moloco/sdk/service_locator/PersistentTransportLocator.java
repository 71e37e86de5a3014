/*
 * Static holder of lazily built transport, file store, retry policy and persistent transport
 * values, each produced once by a LocatorInitializer on the first getValue(). The two getters cast
 * the transport to NetworkClient and the persistent transport to PersistentTransport, and calling
 * either one triggers that value's construction if it has not happened yet.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.NetworkClient;

public abstract class PersistentTransportLocator {
    public static final Lazy fileStore;
    public static final Lazy persistentTransport;
    public static final Lazy retryPolicy;
    public static final Lazy transport;

    static {
        transport = LazyKt.lazy(new LocatorInitializer((byte)8));
        fileStore = LazyKt.lazy(new LocatorInitializer((byte)9));
        retryPolicy = LazyKt.lazy(new LocatorInitializer((byte)10));
        persistentTransport = LazyKt.lazy(new LocatorInitializer((byte)11));
    }

    public static NetworkClient getTransport() {
        return (NetworkClient) PersistentTransportLocator.transport.getValue();
    }

    public static PersistentTransport getPersistentTransport() {
        return (PersistentTransport) PersistentTransportLocator.persistentTransport.getValue();
    }
}
