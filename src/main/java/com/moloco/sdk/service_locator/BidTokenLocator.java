package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.bidtoken.SwitchingInitializer;

import kotlin.LazyKt__LazyJVMKt;

import unnamed.jga;

public abstract class BidTokenLocator {
    public static final jga instance;

    static {
        // Set during class initialization. The byte is the only difference from the other
        // SwitchingInitializer-backed fields.
        instance = LazyKt__LazyJVMKt.a(new SwitchingInitializer((byte)19));
    }
}
