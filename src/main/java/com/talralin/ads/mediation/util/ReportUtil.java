/*
 * Sends GET requests without waiting for the result. sendReport requests each non-empty url of a
 * list. sendMetric and sendPaidMetric build a metric url tagged with the entry's network and the
 * inventory type, then add the event name, and for paid events the price.
 */
package com.talralin.ads.mediation.util;

import android.net.Uri;
import android.text.TextUtils;

import com.talralin.ads.common.MediationData;
import com.talralin.ads.mediation.network.apiclient.NetworkServiceRetrofit;
import com.talralin.util.ADXLogUtil;

import java.util.List;

/**
 * Sends an ad's tracking pixels, and its metrics (impression, click, no-fill, paid) to the
 * mediation server. Results are not waited for.
 */
public class ReportUtil {
    private static final String TAG = "ReportUtil";

    public static void sendReport(String tag, List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                ADXLogUtil.d(TAG, tag + " " + url);
                // No response handler is given, so the outcome of each request is never seen here.
                new NetworkServiceRetrofit().get(url, null);
            }
        }
    }

    public static void sendMetric(MediationData mediationData, String inventoryType, String event) {
        // Without mediation data there is no network to tag, so nothing is sent.
        if (mediationData == null) {
            return;
        }
        new NetworkServiceRetrofit().get(metricUrl(mediationData, inventoryType)
                .appendQueryParameter("event", event).build().toString(), null);
    }

    public static void sendPaidMetric(MediationData mediationData, String inventoryType, double price) {
        if (mediationData == null) {
            return;
        }
        new NetworkServiceRetrofit().get(metricUrl(mediationData, inventoryType)
                .appendQueryParameter("event", "paid")
                .appendQueryParameter("price", String.valueOf(price)).build().toString(), null);
    }

    private static Uri.Builder metricUrl(MediationData mediationData, String inventoryType) {
        return Uri.parse("metric").buildUpon()
                .appendQueryParameter("network", mediationData.getNetwork())
                .appendQueryParameter("type", inventoryType);
    }
}
