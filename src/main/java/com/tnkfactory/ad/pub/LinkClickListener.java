/*
 * Click handler for a video ad. When the player exists and is ready, it sends the ad's pingList
 * URLs, opens targetUrl in a browsable activity, then pauses playback.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

public final class LinkClickListener implements View.OnClickListener {
    public final ToggleController ad;
    public final Context context;

    public LinkClickListener(final ToggleController ad, Context context) {
        this.ad = ad;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Clicks before the video view exists or is ready do nothing, not even pings.
        if (ad.videoView == null || !ad.ready) return;

        // 미디어 통계 전송
        if (ad.pingList != null && !ad.pingList.isEmpty())
            AdCallbackDispatcher.getInstance().pingAll(ad.pingList);

        // Pings still go out when there is no target URL; only the open and the pause are skipped.
        if (TextUtils.isEmpty(ad.targetUrl)) return;

        String url = ad.targetUrl;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Tags the intent with this app's package, so a browser that honors this extra can
            // reuse one window for the app.
            intent.putExtra("com.android.browser.application_id", context.getApplicationContext().getPackageName());
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // pause runs with mediaPlaying false, and the flag is set back to true afterwards.
        ad.mediaPlaying = false;
        ad.pause();
        ad.mediaPlaying = true;
    }
}
