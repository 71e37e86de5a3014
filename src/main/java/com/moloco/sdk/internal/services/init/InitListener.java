/*
 * Empty interface with no declared methods, so implementing it needs no code.
 */
package com.moloco.sdk.internal.services.init;

public interface InitListener {
}
