/*
 * Holds the sign-up basic info views in lateinit fields, all of which must be assigned before use.
 * Reading a field that was never set throws UninitializedPropertyAccessException.
 */
package unnamed

import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

/** The views of fragment_register_basic_info that RegisterBasicInfoFragment looks up. */
class RegisterBasicInfoBinding {
    lateinit var backTextview: TextView
    lateinit var birthdayTextview: TextView
    lateinit var genderSpinner: Spinner
    lateinit var nameEdittext: TextInputEditText
    lateinit var nameErrorTextview: TextView
    lateinit var nextTextview: TextView
    lateinit var stepProgressbar: ProgressBar
}
