/*
 * Runs one step of a seconds countdown kept in the fragment's countdown field. Each run lowers it
 * by one, shows the new number and schedules the fragment's task again a second later on its
 * handler. When the value is 1 or less, it stops scheduling and swaps the number label for the
 * close icon.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

/**
 * A tick of the FaceTalk call page's close countdown (ActionRunnable's call-page kind): one second
 * less on the label, posted again each second; at the end the close icon shows instead.
 */
public final class CallCountdownTick implements Runnable {
    public final ConnectedFragment fragment;

    public CallCountdownTick(ConnectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ConnectedFragment connectedFragment = this.fragment;
        Handler handler = connectedFragment.handler;
        CallCountdownTick countdownTask = connectedFragment.countdownTask;
        try {
            int secondsLeft = connectedFragment.countdown;
            // With countdown at 3, the runs show 2, then 1, then swap to the icon. A start value
            // of 1 or less swaps at once.
            if (secondsLeft <= 1) {
                connectedFragment.binding.closeImageview.setVisibility(View.VISIBLE);
                connectedFragment.binding.closeTimeTextview.setVisibility(View.GONE);
                return;
            }
            connectedFragment.countdown = secondsLeft - 1;
            connectedFragment.binding.closeTimeTextview.setText(String.valueOf(connectedFragment.countdown));
            if (handler != null) {
                // A pending post is removed first, so starting twice does not stack two one-second
                // chains.
                handler.removeCallbacks(countdownTask);
                handler.postDelayed(countdownTask, 1000L);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
