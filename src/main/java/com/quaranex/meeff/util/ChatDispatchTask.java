/*
 * Runs one of two callback routines on the stored target when executed; the byte tag chosen at
 * construction decides which one.
 */
package com.quaranex.meeff.util;

import unnamed.JsonCallback;

public final class ChatDispatchTask implements Runnable {
	public final byte kind;
	public final JsonCallback target;

	public ChatDispatchTask(JsonCallback target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		// Tag 0 casts the target to ChatHandler$2. Any other value casts it to ChatHandler$3, so
		// the tag must match the target's real type.
		switch (kind) {
		case 0:
			ChatHandler$2.runCallback((ChatHandler$2) target);
			break;
		default:
			ChatHandler$3.runCallback((ChatHandler$3) target);
		}
	}
}
