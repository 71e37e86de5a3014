/*
 * Wraps a cause in an IllegalStateException and throws it, so the method never returns normally;
 * the private constructor keeps the class from being instantiated.
 */
package com.talralin.util;

/**
 * The ADX SDK's error helper (the build's merged unnamed.BundleDecoder holds a copy of it
 * together with unrelated code).
 */
public final class BundleDecoder {
    private BundleDecoder() {
    }

    public static void throwIllegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
