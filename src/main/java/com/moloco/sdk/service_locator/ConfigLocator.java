/*
 * Holds one lazily created value, built on first getValue() by a SwitchingInitializer with its own
 * tag.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.bidtoken.SwitchingInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;


public abstract class ConfigLocator {
    public static final Lazy instance;

    static {
        instance = LazyKt.lazy(new SwitchingInitializer((byte)20));
    }
}
