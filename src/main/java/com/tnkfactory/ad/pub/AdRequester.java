/*
 * Abstract view base that starts an HTTP ad request for a placement and an ad count. The raw
 * response goes through a ResponseHandler, and the parsed result goes through an AdLoader4 to the
 * caller's callback.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;

public abstract class AdRequester extends BaseAdView {

	public AdRequester(Context context) {
		super(context);
	}

	public final void startRequest(String placement, int count, boolean useCache, AsyncCallback callback) {
		String primary = StringCache.decryptString("d66d03d8f9");
		String secondary = StringCache.decryptString("c17d15b7ed7d9878e7");
		// Placement and count become the request arguments, while context and placementId come
		// from inherited fields.
		Object[] args = { placement, Integer.valueOf(count) };
		ResponseHandler handler = new ResponseHandler(this);
		AdLoader4 loader = new AdLoader4(context, callback);
		HttpRequestTask request = new HttpRequestTask(context, placementId, primary, secondary, args, null);
		request.responseHandler = handler;
		request.useCache = useCache;
		request.callback = new WrapperCallback(loader);
		// start runs last, so the handler, cache flag and wrapped callback are all set before the
		// request begins.
		request.start();
	}
}
