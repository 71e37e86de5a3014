/*
 * Static helpers for ad links and device checks: filling macros in a link, opening a url in an
 * external activity, checking whether a package is installed, judging tablet size and testing
 * blank strings. None of them keep state; each works only from its arguments and the given
 * Context.
 */
package com.tnkfactory.ad.pub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.tnkfactory.ad.Logger;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;

import unnamed.ReportHelper;

public abstract class AdUtil {

    /**
     * Returns null when linkUrl is null. For each map key k, the text ${k} is swapped for
     * String.valueOf its value in the link and in data wherever indexOf finds it past position 0.
     */
    public static String replaceMacros(String data, String linkUrl, String adId, int pageIndex, HashMap macros) {
        if (linkUrl == null) return null;
        if (macros != null) {
            Set<String> keys = macros.keySet();
            for (String key : keys) {
                Object value = macros.get(key);
                String macroPattern = ReportHelper.concatThreeStrings("${", key, "}");
                if (linkUrl.indexOf(macroPattern) > 0) {
                    linkUrl = linkUrl.replace(macroPattern, String.valueOf(value));
                }
                if (data != null && data.indexOf(macroPattern) > 0) {
                    data = data.replace(macroPattern, String.valueOf(value));
                }
            }
        }
        // When data is given, the result is built from data: ${ADV_URL} gets the link as is and
        // ${ADV_URL:ENC} the UTF-8 URL-encoded link, so a link containing "a b" encodes as "a+b".
        // If encoding throws, the unencoded link is used.
        if (data != null) {
            data = data.replace("${ADV_URL}", linkUrl);
            try {
                linkUrl = URLEncoder.encode(linkUrl, "utf-8");
            } catch (Exception ignored) {
            }
            linkUrl = data.replace("${ADV_URL:ENC}", linkUrl);
        }
        // These are filled last, so they are also replaced inside a data-based result.
        return linkUrl.replace("${ADV_ID}", adId)
                .replace("${PAGE_INDEX}", String.valueOf(pageIndex));
    }

    /**
     * Returns the url once an activity has started, or null when url is null or both attempts
     * fail.
     */
    public static String openWebPage(Context ctx, String url, boolean newTask) {
        if (url == null) {
            Logger.e("error #f007");
            return null;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.putExtra("com.android.browser.application_id", "com.tnkfactory.ad");
            if (url.startsWith("market://")) {
                intent.setPackage("com.android.vending");
            }
            // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK, so
            // the flag is always added in that case.
            if (newTask || !(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ctx.startActivity(intent);
            return url;
        } catch (Exception e) {
            // The first failure retries once with newTask true; only a second failure logs and
            // shows the browser error toast.
            if (!newTask) {
                return openWebPage(ctx, url, true);
            }
            Logger.e("goWebPage error : " + e.toString());
            Toast.makeText(ctx, AdLabels.getInstance().browserErrorText, Toast.LENGTH_LONG).show();
            return null;
        }
    }

    /**
     * Any exception from getPackageInfo, including an unknown package, counts as not installed.
     */
    public static boolean isPackageInstalled(Context ctx, String packageName) {
        if (ctx == null || packageName == null || packageName.length() == 0) return false;
        PackageManager pm = ctx.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Two tests must pass: the configuration size class must be at least large, then the physical
     * diagonal, from pixels over dpi, must reach 6 inches. For example, 1200x1920 px at 240 dpi
     * gives 5 by 8 in, a diagonal of about 9.4, so true.
     */
    public static boolean isTablet(Context ctx) {
        int screenLayout = ctx.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenLayout < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return false;
        }
        try {
            DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
            float widthIn = metrics.widthPixels / metrics.xdpi;
            float heightIn = metrics.heightPixels / metrics.ydpi;
            double diag = Math.sqrt(heightIn * heightIn + widthIn * widthIn);
            return diag >= 6.0D;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
