/*
 * Memberless abstract base that InitErrorCode and InitFailure extend as init outcomes.
 */
package com.moloco.sdk.internal.services.init;

public abstract class InitResult {
}
