package unnamed

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The views of fragment_register_description that RegisterDescriptionFragment looks up. */
class RegisterDescriptionBinding(
    val root: LinearLayout,
    val backTextView: TextView,
    val counterOverflowTextview: TextView,
    val nextTextView: TextView,
    val stepProgressBar: ProgressBar,
    val textInputEditText: TextInputEditText,
    val textIntputLayout: TextInputLayout,
)
