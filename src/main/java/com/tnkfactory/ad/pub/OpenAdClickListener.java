/*
 * Click handler that opens the loaded ad's deeplink as a web page, using the clicked view's
 * context.
 */
package com.tnkfactory.ad.pub;

import android.view.View;

public final class OpenAdClickListener implements View.OnClickListener {

    public final NativeAdController session;

    public OpenAdClickListener(NativeAdController session) {
        this.session = session;
    }

    @Override
    public void onClick(View v) {
        // adInfo must be set before a click can reach this line.
        AdUtil.openWebPage(v.getContext(), session.adInfo.deeplink, false);
    }
}
