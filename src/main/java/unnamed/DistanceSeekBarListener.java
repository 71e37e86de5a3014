/*
 * Drives the explore filter's distance slider. Each progress change refreshes the activity's
 * distance text. On release, values below 7 snap either to 0 or to 7, and users without the
 * premium filter are steered to an upgrade request.
 */
package unnamed;

import android.widget.SeekBar;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.ExploreFilterActivity;

public final class DistanceSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ExploreFilterActivity activity;

    public DistanceSeekBarListener(ExploreFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int defaultValue = ExploreFilterActivity.defaultValue;
        this.activity.updateDistanceText();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Progress 4, 5 or 6 snaps up to 7, while values of 7 and above stay where they were
        // released.
        if (4 <= seekBar.getProgress() && seekBar.getProgress() < 7) {
            seekBar.setProgress(7);
        } else if (seekBar.getProgress() >= 0 && seekBar.getProgress() < 4) {
            // The shortest distances are only available to premium filter users
            if (GlobalApplication.getCurrentUser().isPremiumFilterUser()) {
                seekBar.setProgress(0);
                return;
            }
            // Users without the premium filter are held at 7, and the activity records the filter
            // tag before asking for the plus upgrade with request code 8001.
            seekBar.setProgress(7);
            this.activity.pendingFilterTag = "filter_distance_subscription";
            this.activity.requestAction(8001, "plus_upgrade", null);
        }
    }
}
