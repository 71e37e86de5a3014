/*
 * Helpers for the image cache. cacheKeyFromUrl turns a URL into an MD5 file name, and getCacheFile
 * places it in a tnkpub folder under the app's external pictures directory. cleanupOldCache
 * deletes old files at most about once a day, based on a timestamp read from shared preferences.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.os.Environment;

import com.tnkfactory.ad.Logger;
import com.tnkfactory.framework.crypto.EncryptUtils;

import java.io.File;

public abstract class CacheFileUtils {

    public static String cacheKeyFromUrl(final String urlPath) {
        try {
            String name = urlPath.replace("http://", "").replace("https://", "");
            int idx = name.indexOf("/");
            if (idx > 0) name = name.substring(idx + 1);

            return EncryptUtils.md5Hex(name);

        } catch (Exception e) {
            Logger.e(urlPath);
            Logger.e("error #1002 : " + e.toString());
        }

        return null;
    }

    public static File getCacheFile(final Context context, final String subpath) {
        File parent = null;
        try {
            // Any exception while resolving or creating the folder makes the method return null.
            parent = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "tnkpub");
            if (!parent.exists()) {
                parent.mkdirs();
            }
        } catch (Exception e) {
            Logger.e("error #1001 : " + e.toString());
            parent = null;
        }

        if (parent==null) return null;

        return new File(parent, subpath);
    }


    public static void cleanupOldCache(final Context context) {
        final long now = System.currentTimeMillis();
        PrefStore prefs = PrefStore.getInstance(context);
        long last = prefs.context.getSharedPreferences("__tnk_pub__", 0).getLong("__tnk_0007_", 0L);
        // Sweeps at most once per 24 hours (86,400,000 ms) after the stored time; a missing value
        // reads 0, so the first call always sweeps.
        if ((now - last) < 86400000L) return;

        Logger.d("info #1005");

        try {
            final long maxAge = 1814400000L; // keeps files younger than 21 days.
            long threshold = System.currentTimeMillis() - maxAge;
            // Sweeps a tnkpub folder under the app's cache directory, deleting only plain files
            // older than the threshold and leaving subfolders alone.
            File dir = new File(context.getCacheDir(), "tnkpub");

            // remove all old media files
            if (dir.listFiles() != null) {
                File entries[] = dir.listFiles();
                for (File file : entries) {
                    if (!file.exists() || !file.isFile()) continue;
                    if (file.lastModified() < threshold) {
                        Logger.d("info #1006 : " + file.getName());
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("error #1005 : " + e.toString());
        }
        // saveTimestamp is called after the sweep even if the sweep threw.
        PrefStore.getInstance(context).saveTimestamp();
    }
}
