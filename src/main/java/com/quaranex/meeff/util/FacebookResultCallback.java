/*
 * Holds a handler and a z instance until a result arrives. onResult then passes both, with the
 * JSON data and h0 errors, to FacebookHandler$1.handleGraphResult.
 */
package com.quaranex.meeff.util;

import com.facebook.h0;
import com.facebook.login.z;

import org.json.JSONObject;

public final class FacebookResultCallback {
	public final FacebookHandler$1 handler;
	public final z loginManager;

	public FacebookResultCallback(FacebookHandler$1 handler, z loginManager) {
		this.handler = handler;
		this.loginManager = loginManager;
	}

	public final void onResult(JSONObject data, h0 errors) {
		FacebookHandler$1.handleGraphResult(handler, loginManager, data, errors);
	}
}
