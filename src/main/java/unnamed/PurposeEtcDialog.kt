/*
 * A bottom sheet for typing a free-text purpose. The init block inflates the layout, finds five
 * views and fails with the resource name if any is missing, then sets the content view. onCreate
 * wires close and confirm, attaches a length watcher, prefills data and logs a view event. Confirm
 * passes the field's text to onConfirm and dismisses the sheet. The watcher keeps confirm enabled
 * only for 1 to 150 characters.
 */
package unnamed

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

/**
 * The sign-up purpose step's free text for "etc" (dialog_register_purpose_detail_submit; split
 * out of RenewalDialog3's kind 3): up to 150 characters, confirm hands the text on and closes,
 * close only closes.
 */
class PurposeEtcDialog(
    @JvmField val activity: BaseActivity,
    @JvmField val data: String?,
    @JvmField val onConfirm: (String) -> Unit,
) : ExpandedBottomSheetDialog(activity, 2) {

    /**
     * These fields are set once in init, before onCreate runs, and onCreate relies on all of them
     * being present.
     */
    private val closeTextview: TextView
    private val confirmTextview: TextView
    private val counterOverflowTextview: TextView
    private val textInputEditText: TextInputEditText
    private val textIntputLayout: TextInputLayout

    init {
        val root = layoutInflater.inflate(R.layout.dialog_register_purpose_detail_submit, null, false)
        // Builds the exception for a missing id with its resource name, so the failure says which
        // view the layout lacks.
        fun missing(id: Int) = NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        closeTextview = ViewFinder.findChildViewById(R.id.close_textview, root) as TextView? ?: throw missing(R.id.close_textview)
        confirmTextview = ViewFinder.findChildViewById(R.id.confirm_textview, root) as TextView? ?: throw missing(R.id.confirm_textview)
        counterOverflowTextview = ViewFinder.findChildViewById(R.id.counter_overflow_textview, root) as TextView?
            ?: throw missing(R.id.counter_overflow_textview)
        textInputEditText = ViewFinder.findChildViewById(R.id.text_input_edit_text, root) as TextInputEditText?
            ?: throw missing(R.id.text_input_edit_text)
        // The id is spelled text_intput_layout and has to match the layout resource exactly.
        textIntputLayout = ViewFinder.findChildViewById(R.id.text_intput_layout, root) as TextInputLayout?
            ?: throw missing(R.id.text_intput_layout)
        // The cast requires the layout's root to be a FrameLayout.
        setContentView(root as FrameLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeTextview.setOnClickListener { dismiss() }
        confirmTextview.setOnClickListener {
            // The text is passed on exactly as typed, not trimmed, so spaces count toward its
            // length.
            onConfirm(textInputEditText.text.toString())
            dismiss()
        }
        // The watcher is attached before the initial text is set, so the prefilled value
        // goes through it too (TaggedTextWatcher's kind 8: at most 150 characters).
        textInputEditText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Example: 151 characters activate the layout, show the overflow text and
                    // disable confirm. 150 clear both and enable confirm. 0 keep the overflow
                    // hidden but disable confirm.
                    textIntputLayout.isActivated = s.length > 150
                    counterOverflowTextview.isGone = s.length <= 150
                    confirmTextview.isEnabled = s.length in (1..150)
                }
            }
        })
        // A null data sets empty text, which goes through the watcher and leaves confirm disabled.
        textInputEditText.setText(data)

        val param = Bundle()
        // A view event is logged with the current registration type under the key
        // "account".
        param.putString("account", GlobalApplication.instance.authHandler.registeringType)
        activity.logAnalyticsEvent(param, "signup_purpose_view")
    }
}
