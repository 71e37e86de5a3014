package com.moloco.sdk.service_locator;

import kotlin.LazyKt__LazyJVMKt;

import unnamed.jga;

public abstract class MiscServiceLocator {
    public static final jga instance;

    static {
        // Byte 12 continues the LocatorInitializer series after PersistentTransportLocator's 8 to
        // 11.
        instance = LazyKt__LazyJVMKt.a(new LocatorInitializer((byte)12));
    }
}
