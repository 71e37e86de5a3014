/*
 * Gives empty bodies to every TJPlacementListener callback: content ready, shown and dismissed,
 * request success and failure, purchase and reward requests, and clicks. A subclass can then
 * override only the events it cares about.
 */
package com.quaranex.meeff.util;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import unnamed.TJError;

public class SimpleTJPlacementListener implements TJPlacementListener {
	@Override
	public void onContentDismiss(TJPlacement placement) {

	}

	@Override
	public void onContentReady(TJPlacement placement) {

	}

	@Override
	public void onContentShow(TJPlacement placement) {

	}

	@Override
	public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String product) {

	}

	@Override
	public void onRequestFailure(TJPlacement placement, TJError error) {

	}

	@Override
	public void onRequestSuccess(TJPlacement placement) {

	}

	/**
	 * Reward requests are ignored unless a subclass overrides this method.
	 */
	@Override
	public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {

	}

	@Override
	public void onClick(TJPlacement placement) {
	}
}
