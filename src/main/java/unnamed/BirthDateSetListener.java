/*
 * RegisterBasicInfoFragment's date picker calls onDateSet once per confirmed date. It writes three
 * ints to the application's authHandler, then sets the fragment's birthday text, and updates the
 * next button last.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.quaranex.meeff.GlobalApplication;

/**
 * The sign-up birthday picker's answer (RegisterBasicInfoFragment): the date goes into the
 * registration params (the month from 1), the birthday text shows it as the step shows a stored
 * one ("1999.03.07") and the next button follows.
 */
public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final GlobalApplication app;
    public final RegisterBasicInfoFragment fragment;

    public BirthDateSetListener(GlobalApplication app, RegisterBasicInfoFragment fragment) {
        this.app = app;
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        app.authHandler.setRegisterParamInt("birth_year", year);
        // DatePicker months run from 0, so December arrives as 11 and is stored and shown as 12.
        // The year 2001, month 11, day 5 shows as "2001.12.05", each field zero-padded.
        app.authHandler.setRegisterParamInt("birth_month", month + 1);
        app.authHandler.setRegisterParamInt("birth_day", dayOfMonth);
        ((TextView) fragment.viewBinding_.birthdayTextview).setText(String.format("%04d.%02d.%02d", year, month + 1, dayOfMonth));
        // Runs only after the three params and the text are set.
        fragment.updateNextButton();
    }
}
