/*
 * Holds one lazy value, built by a LocatorInitializer on first access.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;


public abstract class MiscServiceLocator {
    public static final Lazy instance;

    static {
        instance = LazyKt.lazy(new LocatorInitializer((byte)12));
    }
}
