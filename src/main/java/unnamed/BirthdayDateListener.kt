/*
 * Three setters put the picked date on the adapter's user. saveField is then asked to save the
 * required-info birthday field, and the analytics event is logged last with an empty bundle.
 */
package unnamed

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.DatePicker
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.ProfileEditAdapter

/** The profile editor's birthday picked (BirthdayEditClickListener's date picker): put on the edited user and saved. */
class BirthdayDateListener(val adapter: ProfileEditAdapter) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        adapter.user.setBirthYear(year)
        // The picker's month starts at 0, so March comes in as 2 and is stored as 3. This matches
        // the month - 1 the picker was opened with.
        adapter.user.setBirthMonth(month + 1)
        adapter.user.setBirthDay(dayOfMonth)
        adapter.listener.saveField(ProfileEditActivity.ViewType.VIEW_TYPE_REQUIRED_INFO, "birthday")
        adapter.activity.logAnalyticsEvent(Bundle(), "profile_edit_birthday")
    }
}
