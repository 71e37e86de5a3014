/*
 * Logs each progress percentage and forwards it to the host's infoView handler as an empty message
 * whose what is the percentage plus 100, so 40 arrives as 140. Nothing is sent while infoView is
 * null.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;

import com.tnkfactory.ad.Logger;

public final class ProgressListener implements AdViewHook {
    public final RootLayout host;

    public ProgressListener(RootLayout host) {
        this.host = host;
    }

    public final void onProgress(int percentage) {
        Logger.d("##### on Progress " + percentage);
        Handler handler = this.host.infoView;
        if (handler != null) {
            handler.sendEmptyMessage(percentage + 100);
        }

    }
}
