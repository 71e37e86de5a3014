/*
 * InitResult subtype carrying a numeric init error code.
 */
package com.moloco.sdk.internal.services.init;

public final class InitErrorCode extends InitResult {
    public final int errorCode;

    public InitErrorCode(final int errorCode) {
        this.errorCode = errorCode;
    }
}
