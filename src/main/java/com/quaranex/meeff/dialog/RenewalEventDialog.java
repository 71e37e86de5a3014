/*
 * Shows an event dialog whose title is a formatted string filled with the remote config value
 * open_event_month and whose schedule text is open_event_period. Close simply dismisses, and Next
 * opens EventListActivity and then dismisses. Every dismissal of a created dialog saves the
 * current time in obscured shared preferences when the checkbox is checked and clears it
 * otherwise. show reads that saved time and skips display when it falls on the current calendar
 * day.
 */
package com.quaranex.meeff.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.quaranex.meeff.R;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.EventListActivity;
import com.quaranex.meeff.databinding.DialogRenewalEventBinding;
import com.quaranex.meeff.util.ObscuredSharedPreferences;

import java.util.Calendar;

public class RenewalEventDialog extends Dialog {
    private DialogRenewalEventBinding viewBinding_;
    private BaseActivity activity_;

    public RenewalEventDialog(@NonNull Activity activity) {
        super(activity, R.style.AppDialogStyle);

        // The constructor accepts any Activity but casts it, so a non-BaseActivity fails here with
        // ClassCastException.
        activity_ = (BaseActivity)activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding_ = DialogRenewalEventBinding.inflate(getLayoutInflater());
        setContentView(viewBinding_.getRoot());

        viewBinding_.closeTextview.setOnClickListener(view -> dismiss());
        viewBinding_.nextTextview.setOnClickListener(view -> onNextAction());

        long openEventMonth = activity_.getRemoteConfig().getLong("open_event_month");
        String openEventPeriod = activity_.getRemoteConfig().getString("open_event_period");

        viewBinding_.titleTextview.setText(String.format(activity_.getString(R.string.ids_renewal_00738), openEventMonth));
        viewBinding_.scheduleTextview.setText(openEventPeriod);
    }

    private void onNextAction() {
        Intent intent = new Intent(activity_, EventListActivity.class);
        activity_.startActivity(intent);

        // Closing through dismiss rather than hiding the dialog means the checkbox state is saved
        // on this path too.
        dismiss();
    }

    private void setCloseTimeMs(boolean closeCheck) {
        // Opens the same store name and mode as getCloseTimeMs, so the value written here is the
        // one show reads back.
        SharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(activity_, "meeff", Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (closeCheck) {
            editor.putLong("RenewalEventDialog.closeMilliseconds", System.currentTimeMillis());
        }
        else {
            editor.remove("RenewalEventDialog.closeMilliseconds");
        }

        // apply updates the in-memory preferences at once and writes to disk later, so a show call
        // right after this already sees the new value.
        editor.apply();
    }

    private long getCloseTimeMs() {
        SharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(activity_, "meeff", Activity.MODE_PRIVATE);
        // -1 marks that no close time is stored, either because the checkbox was unchecked or
        // because the dialog was never closed.
        long milliseconds = sharedPreferences.getLong("RenewalEventDialog.closeMilliseconds", -1);
        return milliseconds;
    }

    @Override
    public void show() {
        long closeTimeMs = getCloseTimeMs();
        // Both calendars use the default time zone. A close at 23:50 on day 100 followed by show
        // at 00:10 on day 101 displays the dialog again, and the year check keeps day 100 of a
        // later year from matching.
        if (closeTimeMs != -1) {
            Calendar now = Calendar.getInstance();

            Calendar closeTime = Calendar.getInstance();
            closeTime.setTimeInMillis(closeTimeMs);

            // Stay hidden for the rest of the day the dialog was closed on
            if (now.get(Calendar.YEAR) == closeTime.get(Calendar.YEAR)
                    && now.get(Calendar.DAY_OF_YEAR) == closeTime.get(Calendar.DAY_OF_YEAR)) {
                return;
            }
        }

        super.show();
    }

    @Override
    public void dismiss() {
        // Runs on every dismissal of a created dialog, so each close replaces the previous saved
        // state with the checkbox's current value.
        if (viewBinding_ != null) {
            setCloseTimeMs(viewBinding_.closeCheckbox.isChecked());
        }
        super.dismiss();
    }
}
