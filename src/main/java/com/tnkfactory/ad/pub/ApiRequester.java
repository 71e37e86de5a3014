/*
 * Sends one API request for an ad action. sendRequest wraps the params in a ValueObject and starts
 * an HttpRequestTask carrying the action's adId and linkUrl, the retry count and those params. The
 * task has no retry handler, and an optional callback is wrapped in CallbackWrapper.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;

import com.tnkfactory.framework.vo.ValueObject;

import java.util.HashMap;

public final class ApiRequester extends BaseAdView {

	public ApiRequester(Context context, AdData2 action) {
		super(context, action.subtitle);
		config = action;
	}

	public final AdData2 config;

	public final void sendRequest(int retryCount, HashMap params, ResultListener2 callback) {
		ValueObject vo = new ValueObject();
		vo.add(params);
		HttpRequestTask task = new HttpRequestTask(context, key, StringCache.decryptString("d66d03d8e0"), StringCache.decryptString("d66a0e95ec42825dfa7b614c1df638a086df17102b4b"), new Object[] { config.adId, config.linkUrl, retryCount, vo },
				null);
		task.retryHandler = null;
		if (callback != null) {
			task.callback = new CallbackWrapper(callback);
		}
		task.start();
	}

}
