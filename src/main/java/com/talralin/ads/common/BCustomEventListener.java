package com.talralin.ads.common;

/**
 * Listener of a banner custom event.
 */
public interface BCustomEventListener extends CustomEventListener {
}
