/*
 * Click handler that opens the native ad's nativeInfo.deeplink through AdUtil.openWebPage, using
 * the clicked view's context and false as the last argument.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.view.View;

public final class ClickRedirectListener implements View.OnClickListener {

    public final NativeAdController ad;

    public ClickRedirectListener(final NativeAdController ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        final Context context = view.getContext();
        AdUtil.openWebPage(context, ad.nativeInfo.deeplink, false);
    }
}
