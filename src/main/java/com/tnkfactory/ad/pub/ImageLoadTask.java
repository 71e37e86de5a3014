/*
 * Downloads the image at an ad item's URL, decodes it into a Drawable and passes it to a
 * DrawableSetter posted on the target ImageView.
 */
package com.tnkfactory.ad.pub;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class ImageLoadTask implements Runnable {
    public final AdItem2 source;
    public final ImageView target;

    public ImageLoadTask(AdItem2 item, ImageView view) {
        this.source = item;
        this.target = view;
    }

    @Override
    public final void run() {
        try {
            // With no URL there is nothing to fetch, and the view is left as it is.
            if (TextUtils.isEmpty(this.source.url)) {
                return;
            }
            Drawable drawable = Drawable.createFromStream(
                    (InputStream) FirebasePerfUrlConnection.getContent(new URL(this.source.url)), "src");
            // Posting queues the setter on the view's UI thread, because run() may execute on a
            // worker thread and views must be changed on the UI thread.
            this.target.post(new DrawableSetter(this, drawable));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
