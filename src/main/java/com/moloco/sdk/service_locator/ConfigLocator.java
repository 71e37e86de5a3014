package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.bidtoken.SwitchingInitializer;

import kotlin.LazyKt__LazyJVMKt;

import unnamed.jga;

public abstract class ConfigLocator {
    public static final jga instance;

    static {
        // Built the same way as the other locators, differing only in the byte passed to
        // SwitchingInitializer.
        instance = LazyKt__LazyJVMKt.a(new SwitchingInitializer((byte)20));
    }
}
