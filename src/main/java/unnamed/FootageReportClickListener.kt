/*
 * Handles clicks on the footage report screen: kind 1 checks the form and submits it, and any
 * other kind closes the activity. To be submitted, the form needs a selected category radio
 * button, a non-empty message, name, phone and email, no visible field error, and a checked
 * agreement box. Missing fields are checked before the agreement box, and each failure shows its
 * own toast. A valid form becomes a parameter map that is posted to the report endpoint with a
 * FootageReportCallback, after the loading indicator is shown.
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.quaranex.meeff.activity.FootageReportActivity
import com.quaranex.meeff.kr.R

class FootageReportClickListener(val activity: FootageReportActivity, val kind: Byte) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            1.toByte() -> {
                val binding = activity.viewBinding
                val radioId = (binding.categoryRadiogroup as RadioGroup).checkedRadioButtonId
                val message = (binding.messageEdittext as EditText).text.toString()
                val reporterName = (binding.nameEdittext as TextInputEditText).text.toString()
                val phoneNumber = (binding.phoneEdittext as TextInputEditText).text.toString()
                val email = (binding.emailEdittext as TextInputEditText).text.toString()
                val targetId = activity.intent.getStringExtra("targetId")
                // A field counts as invalid while its error text view is visible, so the field
                // checks elsewhere must keep that visibility up to date.
                val isNameError = (binding.nameErrorTextview as TextView).visibility == View.VISIBLE
                val isPhoneError = (binding.phoneErrorTextview as TextView).visibility == View.VISIBLE
                val isEmailError = (binding.emailErrorTextview as TextView).visibility == View.VISIBLE
                // If the spinner position has no entry in phoneCodes, the code is empty, and the
                // phone is sent as "-" followed by the number.
                val code = activity.phoneCodes.getOrNull((binding.phoneCodeSpinner as Spinner).selectedItemPosition) as String? ?: ""
                if (radioId == -1 || message.length == 0 || reporterName.length == 0 || phoneNumber.length == 0 || email.length == 0 ||
                    isNameError || isPhoneError || isEmailError ) {
                    Toast.makeText(activity, R.string.ids_renewal_00894, Toast.LENGTH_LONG).show()
                } else if ( ! (binding.agreeCheckbox as CheckBox).isChecked) {
                    Toast.makeText(activity, R.string.ids_renewal_00895, Toast.LENGTH_LONG).show()
                } else {
                    // Any id other than the first two buttons maps to the third label; -1 has
                    // already been rejected above.
                    val category = when(radioId) {
                        R.id.first_radiobutton -> "성적 불법촬영물"
                        R.id.second_radiobutton -> "성적 허위영상물"
                        else -> "아동 성착취물"
                    }
                    activity.showLoading()
                    // For example, code "82" and number "1012345678" give "82-1012345678".
                    val phone = "$code-$phoneNumber"
                    val callback = FootageReportCallback(activity)
                    val params = MapUtils.newTwoEntryMap("category", category, "username", reporterName)
                    params.put("phone", phone)
                    params.put("email", email)
                    params.put("msg", message)
                    // targetId is null when the intent has no such extra, and it is added to the
                    // map as it is.
                    params.put("targetId", targetId)
                    RestClient.post("/tos/footage/report", params, callback, true)
                }
            }
            else -> activity.finish()
        }
    }
}
