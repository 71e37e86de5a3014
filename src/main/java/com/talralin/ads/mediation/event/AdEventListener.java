/*
 * Pair of callbacks through which AdController reports a slot's outcome, always on the main
 * thread.
 */
package com.talralin.ads.mediation.event;

import com.talralin.ads.common.CustomEvent;

/**
 * Result of one AdController load: the custom event of the network that filled, or an error code
 * (see AdError).
 */
public interface AdEventListener {
    void onMediationLoaded(CustomEvent customEvent);

    void onAdFailedToLoad(int errorCode);
}
