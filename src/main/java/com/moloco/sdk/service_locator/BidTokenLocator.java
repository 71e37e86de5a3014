/*
 * Holds one lazily created value, built by a SwitchingInitializer on first getValue() and reused
 * afterwards.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.bidtoken.SwitchingInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;


public abstract class BidTokenLocator {
    public static final Lazy instance;

    static {
        instance = LazyKt.lazy(new SwitchingInitializer((byte)19));
    }
}
