/*
 * A one-minute countdown whose onTick is empty, so only onFinish matters. onFinish checks
 * inForeground at that moment, so a timer that was not cancelled but finds the app back in front
 * logs nothing.
 */
package unnamed;

import android.os.CountDownTimer;

import com.quaranex.meeff.GlobalApplication;

/**
 * Times a spell in the background: GlobalApplication starts it when the process stops and cancels
 * it when the process starts again. Nothing in the app reads its outcome; when the app stays in
 * the background for the full minute while still stopped, that is logged.
 */
public final class BackgroundTimer extends CountDownTimer {
    public final GlobalApplication application;

    public BackgroundTimer(GlobalApplication application) {
        super(60000L, 60000L);
        this.application = application;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (!application.inForeground) {
            ErrorReporter5.getInstance().log("Application background timeout");
        }
    }
}
