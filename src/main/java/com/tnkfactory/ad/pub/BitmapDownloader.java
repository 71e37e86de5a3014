/*
 * Loads an image for a URL through a file cache. The URL is mapped to a key and a file by
 * CacheFileUtils; an existing non-empty file is decoded directly, and otherwise the image is
 * downloaded over HTTPS, decoded and written to that file. Failures are logged and give null. A
 * cache sweep runs after every call that gets past the key and file checks.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.tnkfactory.ad.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public abstract class BitmapDownloader extends CacheFileUtils {
    public static Bitmap loadBitmap(final Context context, final String url) {
        final String cacheKey = cacheKeyFromUrl(url);
        // With no key or no cache file there is no image at all, not even a download.
        if (cacheKey == null) return null;

        File cacheFile = getCacheFile(context, cacheKey);
        if (cacheFile == null) return null;

        InputStream is = null;
        FileOutputStream fos = null;
        Bitmap result = null;
        try {
            // A zero-length file counts as a miss, so the image is downloaded again.
            if (cacheFile.exists() && cacheFile.length() > 0) {
                Logger.d("info #1007 : " + cacheFile.getPath());
                is = new FileInputStream(cacheFile);
                result = BitmapFactory.decodeStream(is);
            } else {
                Logger.d("info #1008 : " + url);

                URL cacheUrl = new URL(url);

                // The HttpsURLConnection cast needs an https URL, which is why BitmapResult
                // rewrites http: to https:. A plain http URL fails the cast, and the method
                // returns null.
                HttpsURLConnection conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(cacheUrl.openConnection());
                // 2 s to connect and 5 s per read.
                conn.setConnectTimeout(2000);
                conn.setReadTimeout(5000);
                conn.setSSLSocketFactory(new TlsSocketFactory());

                final int responseCode = conn.getResponseCode();
                // A non-200 response returns null without touching the cache file.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    is = conn.getInputStream();

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buf = new byte[32768];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        baos.write(buf, 0, len);
                    }
                    // The whole body is buffered so the same bytes can be both decoded and cached;
                    // the bytes are written even if decoding gave null.
                    byte[] bitmapData = baos.toByteArray();
                    result = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);

                    fos = null;
                    try {
                        fos = new FileOutputStream(cacheFile);
                        fos.write(bitmapData);
                    } catch (Exception e) {
                        Logger.e("## error writing to file " + e.toString());
                    } finally {
                        try {
                            if (fos != null) fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Logger.e("error #1003 : " + e.toString());
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
            }
        }
        cleanupOldCache(context);
        return result;
    }

}
