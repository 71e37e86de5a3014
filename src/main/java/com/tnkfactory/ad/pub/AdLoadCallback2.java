/*
 * Receives the result of a native ad load and updates the NativeAdController session to match. On
 * success it sets state 2, notifies the listener, binds content and either reports the ad shown at
 * once or attaches layout listeners to wait for visibility. On any failure it sets state 0 and
 * reports an error.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.AdListener;
import com.tnkfactory.ad.Logger;
import com.tnkfactory.ad.NativeAdItem;

public final class AdLoadCallback2 extends AsyncCallback {

	public final NativeAdController session;

	public AdLoadCallback2(NativeAdController session) {
		this.session = session;
	}

	@Override
	public void onSuccess(Object result) {
		AdData2 adData = (AdData2) result;
		// Stored before the failure check, so adInfo is replaced even by a failed or null result.
		session.adInfo = adData;

		if (adData != null && !adData.failed) {
			session.state = 2;
			NativeAdItem nativeAd = session.nativeAd;
			AdListener listener = session.listener;
			if (listener != null) {
				listener.onLoad(nativeAd);
			}
			// Shown is reported only when a container exists and binding content succeeds.
			if (session.container != null && session.bindContent()) {
				if (ViewUtils.isViewVisible(session.container, false)) {
					session.reportShown();
				} else {
					session.attachLayoutListeners();
				}
			}
		} else {
			session.state = 0;
			// A null result maps to FAIL_NO_AD, while a result flagged as failed supplies its own
			// error.
			AdError error = (adData == null) ? AdError.FAIL_NO_AD : adData.getError();
			session.notifyError(session.nativeAd, error);
		}
	}

	@Override
	public void onFailure(Throwable t) {
		session.state = 0;
		Logger.e("error #2201 : " + t.toString());
		session.notifyError(session.nativeAd, AdError.FAIL_SYSTEM);
	}

}
