/*
 * Reordering or inserting constants shifts their ordinals and so changes what already saved
 * consent values mean.
 */
package com.talralin.gdpr;

/**
 * GDPR consent states of the ADX SDK, stored by ordinal (see ADXGdprManager).
 */
public class ADXGDPR {
    public enum ADXConsentState {
        ADXConsentStateUnknown,
        ADXConsentStateConfirm,
        ADXConsentStateDenied,
        ADXConsentStateNotRequired
    }
}
