/*
 * A click handler for the today-report screen, chosen by the variant byte. Variant 0 runs back
 * navigation through the dispatcher. Any other variant logs a rebid event, sets RESULT_OK and
 * finishes.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.quaranex.meeff.activity.TodayReportActivity;

public final class TodayReportClickListener implements View.OnClickListener {
    public final byte variant;
    public final TodayReportActivity owner;

    public TodayReportClickListener(TodayReportActivity activity, byte variant) {
        this.variant = variant;
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        TodayReportActivity todayReportActivity = this.owner;
        switch (this.variant) {
            case 0:
                todayReportActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                todayReportActivity.logAnalyticsEvent(new Bundle(), "today_report_rebid");
                // The result has to be set before finish() so that the launching activity receives
                // RESULT_OK.
                todayReportActivity.setResult(Activity.RESULT_OK);
                todayReportActivity.finish();
                return;
        }
    }
}
