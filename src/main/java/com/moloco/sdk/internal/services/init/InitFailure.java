/*
 * InitResult subtype wrapping an InitErrorType; a null error throws NullPointerException at
 * construction.
 */
package com.moloco.sdk.internal.services.init;

public final class InitFailure extends InitResult {
    public final InitErrorType error;

    public InitFailure(final InitErrorType error) {
        error.getClass();
        this.error = error;
    }
}
