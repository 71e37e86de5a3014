/*
 * Each click checks the signed-in user from the data handler, not the adapter's edited user. It
 * builds a fresh caution dialog and, on confirm, a fresh picker, so nothing is kept between
 * clicks. The picker's answer goes to BirthdayDateListener, which writes it to the adapter's user
 * and saves it.
 */
package unnamed

import android.app.DatePickerDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.RequiredInfoViewHolder
import com.quaranex.meeff.kr.R
import java.util.Calendar

/**
 * The birthday field of the profile editor's basics row (FaceVerificationClickListener's kinds 9
 * and 10, split out for RequiredInfoViewHolder): while the user may change the birthday, a caution
 * (dialog_birthday_edit_caution) comes first and its confirm opens the date picker, from 99 to 18
 * years ago, whose date BirthdayDateListener saves; otherwise a toast says it can't be changed now.
 */
class BirthdayEditClickListener(val holder: RequiredInfoViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = holder.editor
        // When the check fails, only the toast shows, and no dialog is built.
        if (!GlobalApplication.instance.dataHandler.getMe().isBirthEditValid()) {
            Toast.makeText(adapter.hostActivity, R.string.ids_renewal_01019, Toast.LENGTH_SHORT).show()
            return
        }
        val content = adapter.hostActivity.layoutInflater.inflate(R.layout.dialog_birthday_edit_caution, null, false)
        val builder = AlertDialogBuilder(adapter.hostActivity)
        val caution = StringHelper.createViewWrapper(builder, content as LinearLayout, builder)
        // Close only dismisses, and the birthday stays as it was.
        content.findViewById<View>(R.id.close_textview).setOnClickListener { caution.dismiss() }
        content.findViewById<View>(R.id.confirm_textview).setOnClickListener {
            // The caution is dismissed before the picker is built, so the two never show together.
            caution.dismiss()
            val user = adapter.user
            // The picker opens on the stored date. birthMonth - 1 is used because the picker's
            // months start at 0, so a stored 3 opens on March.
            val picker = DatePickerDialog(adapter.hostActivity, BirthdayDateListener(adapter), user.birthYear, user.birthMonth - 1, user.birthDay)
            // Both limits come from the clock when confirm is tapped. The latest allowed birthday
            // is exactly 18 years before that moment, and the earliest is 99 years before it.
            picker.datePicker.minDate = Calendar.getInstance().apply { add(Calendar.YEAR, -99) }.timeInMillis
            picker.datePicker.maxDate = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }.timeInMillis
            picker.show()
        }
        // The caution is shown only after both of its buttons have listeners.
        StringHelper.showColoredDialog(0, caution.window!!, caution)
    }
}
