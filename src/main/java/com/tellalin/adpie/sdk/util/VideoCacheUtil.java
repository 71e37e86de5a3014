/*
 * Names and locates cached video files. generate turns a URL into an MD5 hex name and appends the
 * URL's short extension. getAdPieCacheDirectory points at an adpie-cache folder inside the first
 * usable app cache location.
 */
package com.tellalin.adpie.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.LogUtil;
import unnamed.StringUtil;

public class VideoCacheUtil {
    private static final String TAG = VideoCacheUtil.class.getSimpleName();
    private static final int MAX_EXTENSION_LENGTH = 5 - 1;
    private static final String INDIVIDUAL_DIR_NAME = "adpie-cache";

    /**
     * Returns bytes as a hex-string
     *
     * @param bytes data to convert to a hex-string
     * @return bytes as a hex-string
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (byte b : bytes) {
            // Formatting a byte with %02x gives two hex digits even for negative values, so a
            // 16-byte MD5 digest becomes 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Calculate md5 hash for a given data
     *
     * @param data input string
     * @return md5 hash string
     */
    public static String computeMD5(String data) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, and null data throws
            // NullPointerException. A missing MD5 algorithm is logged and yields null.
            return bytesToHexString(md.digest(data.getBytes()));
        } catch (NoSuchAlgorithmException e1) {
            LogUtil.logError(e1);
            return null;
        }
    }

    public static String generate(String url) {
        String extension = VideoCacheUtil.getExtension(url);
        // Example: for a URL ending in /clip.mp4 the result is the 32-character hash of the whole
        // URL followed by ".mp4". When no extension is accepted it is the bare hash.
        String newFileName = computeMD5(url);
        if (TextUtils.isEmpty(extension)) {
            return newFileName;
        }
        return StringUtil.concat3(newFileName, ".", extension);
    }

    public static File getAdPieCacheDirectory(Context context) {
        if(context == null) {
            return null;
        }

        File cacheDirectory = getCacheDirectory(context);
        if(cacheDirectory != null) {
            // Only the File path is built here; this method does not create the adpie-cache
            // subdirectory.
            return new File(cacheDirectory, INDIVIDUAL_DIR_NAME);
        }

        return null;
    }

    private static File getCacheDirectory(Context context) {
        File cacheDir = null;
        try {
            // The application context is used for every directory lookup below.
            context = context.getApplicationContext();
            cacheDir = context.getCacheDir();
            if (cacheDir != null) {
                AdPieLog.d(TAG, "CacheDir : " + cacheDir.getAbsolutePath());
                if(cacheDir.exists() == false) {
                    cacheDir.mkdirs();
                }
            }
            // The fallback order is internal cache, then external cache, then cache_fallback under
            // the files directory. Each is created if absent, and the mkdirs result is not
            // checked.
            if(cacheDir == null) {
                cacheDir = context.getExternalCacheDir();
                if(cacheDir != null) {
                    AdPieLog.d(TAG, "ExternalCacheDir : " + cacheDir.getAbsolutePath());
                    if(cacheDir.exists() == false) {
                        cacheDir.mkdirs();
                    }
                }
            }
            if(cacheDir == null) {
                cacheDir = new File(context.getFilesDir(), "cache_fallback");
                AdPieLog.d(TAG, "cache_fallbackDir : " + cacheDir.getAbsolutePath());
                if(cacheDir.exists() == false) {
                    cacheDir.mkdirs();
                }
            }
        } catch (Exception e) {
            // Any exception is logged, and whatever cacheDir held at that point, possibly null, is
            // returned.
            AdPieLog.e(TAG, e);
        }
        return cacheDir;
    }

    private static String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The last dot must come after the last slash and leave at most four characters after it.
        // Example: "a/v.mp4" has the dot at 3 and length 7, and 3 + 6 > 7, so the result is "mp4".
        // For "a/v.webm5", 9 > 9 is false, so the result is an empty string.
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 6 > url.length() ? url.substring(dotIndex + 1, url.length()) : "";
    }
}
