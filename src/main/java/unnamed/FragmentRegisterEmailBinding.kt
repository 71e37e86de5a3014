package unnamed

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

/** The views of fragment_register_email that RegisterEmailFragment looks up. */
class FragmentRegisterEmailBinding(
    val root: LinearLayout,
    val backTextView: TextView,
    val confirmEditText: TextInputEditText,
    val confirmErrorTextView: TextView,
    val emailEditText: TextInputEditText,
    val emailErrorTextView: TextView,
    val nextTextView: TextView,
    val pwEditText: TextInputEditText,
    val pwErrorLayout: LinearLayout,
    val pwErrorTextView: TextView,
    val stepProgressBar: ProgressBar,
)
