/*
 * Loads an image url into an ImageView. On the calling thread it clears the view and tags it with
 * the url. The download and decode run on a shared pool of two threads. The bitmap is then posted
 * to the main thread and set only if the view still exists and still carries that url as its tag.
 */
package com.talralin.ads.nativeads.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.talralin.util.ADXLogUtil;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads an ad image off the main thread and sets it on the view, unless the view has been
 * given another image url in the meantime.
 */
public class NativeImageUtil {
    private static final String TAG = "NativeImageUtil";
    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(2);
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void loadImage(final String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // The view is cleared first, so a reused view never shows the previous image while the new
        // one loads.
        imageView.setImageDrawable(null);
        imageView.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A weak reference lets a discarded view be garbage-collected while its download is still
        // running.
        final WeakReference<ImageView> viewRef = new WeakReference<>(imageView);
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting and reading may each wait up to 4000 ms before the load fails and
                    // is logged.
                    connection.setConnectTimeout(4000);
                    connection.setReadTimeout(4000);
                    final Bitmap bitmap;
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    sHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ImageView view = viewRef.get();
                            // If the view has since been tagged with url B, a late bitmap for url
                            // A is discarded. A stream that can't be decoded gives a null bitmap,
                            // and nothing is set.
                            if (view != null && url.equals(view.getTag()) && bitmap != null) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    ADXLogUtil.e(TAG, "image load failed: " + url, e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
