package com.quaranex.meeff.util;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.URL;

/**
 * Posts a push notification once the sender's photo (the task's argument) is loaded, with the
 * photo as its large icon; without a photo the notification is posted as it is.
 */
public class SendNotification extends AsyncTask<String, Void, Bitmap> {

    private final Context context;
    private final NotificationCompat.Builder builder;
    private final int notificationId;

    public SendNotification(Context context, NotificationCompat.Builder builder, int notificationId) {
        this.context = context;
        this.builder = builder;
        this.notificationId = notificationId;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap photo) {
        if (photo != null) {
            builder.setLargeIcon(photo);
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(notificationId, builder.build());
    }
}
