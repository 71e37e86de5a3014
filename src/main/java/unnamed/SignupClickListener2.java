/*
 * One click handler for three controls on the basic-info signup screen, chosen by the variant
 * byte. Variant 0 logs a back event and navigates back. Variant 1 logs a next event, saves the
 * entered fields and replaces the container with the photo step, putting the change on the back
 * stack. Any other variant opens a birth-date picker preset from saved registration values.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.kr.R;

import java.util.Calendar;

public final class SignupClickListener2 implements View.OnClickListener {
    public final byte variant;
    public final RegisterBasicInfoFragment owner;

    public SignupClickListener2(RegisterBasicInfoFragment fragment, byte variant) {
        this.variant = variant;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Bundle bundle = new Bundle();
                // Both logged events carry the type of the registration in progress under the key
                // account.
                bundle.putString("account", GlobalApplication.instance.authHandler.getRegisteringType());
                this.owner.logEvent(bundle, "signup_basicinfo_back");
                this.owner.requireActivity().onBackPressed();
                return;
            case 1:
                Bundle bundle2 = new Bundle();
                bundle2.putString("account", GlobalApplication.instance.authHandler.getRegisteringType());
                this.owner.logEvent(bundle2, "signup_basicinfo_next");
                this.owner.saveRegisterParams();
                LifecycleScopeProvider.scopeOf(this.owner);
                FragmentManager supportFragmentManager = this.owner.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.container, new RegisterPhotoFragment(), null);
                transaction.addToBackStack(null);
                // commitAllowingStateLoss lets the transaction go through even after the activity
                // has saved its state; the change may then be lost if that state is restored.
                transaction.commitAllowingStateLoss();
                return;
            default:
                LifecycleScopeProvider.scopeOf(this.owner);
                GlobalApplication app = GlobalApplication.instance;
                Calendar now = Calendar.getInstance();
                // With nothing saved, the picker opens at this year minus 18, January, day 1.
                // Saved months are 1-based and are reduced by 1 to match the picker's 0-based
                // months, so a saved 3 opens March.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this.owner.requireActivity(), new BirthDateSetListener(app, this.owner), app.authHandler.getRegisterParamInt("birth_year", now.get(Calendar.YEAR) - 18), app.authHandler.getRegisterParamInt("birth_month", 1) - 1, app.authHandler.getRegisterParamInt("birth_day", 1));
                Calendar calendar = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                // The selectable range runs from 99 years ago to 18 years ago, both measured from
                // now.
                calendar.add(Calendar.YEAR, -99);
                calendar2.add(Calendar.YEAR, -18);
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(calendar2.getTimeInMillis());
                datePickerDialog.show();
                return;
        }
    }
}
