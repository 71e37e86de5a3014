/*
 * Captures a callback, a parsed campaign that may be null, a URL and a one-byte code. When run, it
 * passes the campaign and URL to one of MediaViewCallback's redirection run methods, so
 * redirection events can be posted as Runnables.
 */
package com.mbridge.msdk.nativex.view;

import com.mbridge.msdk.out.Campaign;

public final class CampaignCallbackRunnable implements Runnable {
    public final MediaViewCallback callback;
    public final Campaign campaign;
    public final byte code;
    public final String url;

    public CampaignCallbackRunnable(MediaViewCallback callback, Campaign campaign, String url, byte code) {
        this.code = code;
        this.callback = callback;
        this.campaign = campaign;
        this.url = url;
    }

    @Override
    public final void run() {
        byte currentCode = this.code;
        String currentUrl = this.url;
        Campaign currentCampaign = this.campaign;
        MediaViewCallback target = this.callback;
        // Code 0 is start and 1 is finish. Any other value, including the 2 used for failures,
        // goes to redirection failed.
        switch (currentCode) {
        case 0:
            MediaViewCallback.runStartRedirection(target, currentCampaign, currentUrl);
            return;
        case 1:
            MediaViewCallback.runFinishRedirection(target, currentCampaign, currentUrl);
            return;
        default:
            MediaViewCallback.runRedirectionFailed(target, currentCampaign, currentUrl);
        }
    }
}
