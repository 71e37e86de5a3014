/*
 * Starts, at most once per AdData2, an HTTP request task that sends the ad's id and link URL along
 * with its row and impression URLs. config.isExtAd is the once-only flag, and synchronized stops
 * two callers from both getting past it.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;

public final class AdCallback extends BaseAdView {

    public final AdData2 config;

    public AdCallback(final Context context, final AdData2 config) {
        super(context, config.subtitle);
        this.config = config;
    }

    public final synchronized void startRequest() {
        if (config.isExtAd) return;
        config.isExtAd = true;

        final String switchFunct = StringCache.decryptString("d66d03d8e0");
        final String extUrl = StringCache.decryptString("d66a0e95ec428242fe6f76462dea3cbf84");

        final Object params[] = new Object[2];
        params[0] = config.adId;
        params[1] = config.linkUrl;


        // key is not declared here, so it comes from BaseAdView; the two decrypted strings are
        // passed to the task as its function name and URL.
        HttpRequestTask task = new HttpRequestTask(context, key, switchFunct, extUrl, params, config.row);
        task.extraItems = config.impressionUrls;

        task.start();
    }
}
