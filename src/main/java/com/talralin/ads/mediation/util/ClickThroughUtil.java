/*
 * Opens a url with an ACTION_VIEW intent and does nothing for a null context or an empty url.
 */
package com.talralin.ads.mediation.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talralin.util.ADXLogUtil;

/**
 * Opens an ad's click destination in the browser.
 */
public class ClickThroughUtil {
    private static final String TAG = "ClickThroughUtil";

    public static void goToBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the intent start from a context that isn't an Activity, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // A url no app can handle, or any other start failure, is only logged.
            ADXLogUtil.e(TAG, e);
        }
    }
}
