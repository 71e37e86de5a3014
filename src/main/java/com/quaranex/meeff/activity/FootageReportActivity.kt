/*
 * Builds the footage report form. It inflates the layout, collects its views into one binding, and
 * wires validation and click handling to helper classes. The country prefixes are copied into
 * phoneCodes in the same order the spinner lists them, so the spinner's selected position indexes
 * phoneCodes directly. The name and email fields each get an InputValidationWatcher, and the back
 * and report views each get a FootageReportClickListener; each helper is told which view it serves
 * by the byte kind it is built with (0 for name and back, 1 for email and report).
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import unnamed.FootageReportClickListener
import unnamed.InputValidationWatcher
import unnamed.FootageReportBinding

/**
 * Reports illegal footage of the user named by the "targetId" extra: a category, a message and the
 * reporter's name, phone and email go to /tos/footage/report (FootageReportClickListener).
 */
class FootageReportActivity : BaseActivity() {

    companion object {}

    /**
     * Assigned once in onCreate and passed to the watchers, so it must exist before they are
     * attached.
     */
    lateinit var viewBinding: FootageReportBinding

    /** The phone prefixes offered in the spinner, in its order. */
    val phoneCodes = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_footage_report, null, false) as LinearLayout
        // Attaching before the lookups below does not matter to them, since findViewById searches
        // the inflated tree either way.
        setContentView(root)
        setStatusBarStyle(false)
        // Each view is looked up by id on the inflated root and stored in the order the binding's
        // constructor expects.
        viewBinding = FootageReportBinding(
            root, root.findViewById<ImageView>(R.id.top_left_imageview), root.findViewById<TextView>(R.id.report_textview),
            root.findViewById<Spinner>(R.id.phone_code_spinner), root.findViewById<TextInputEditText>(R.id.email_edittext),
            root.findViewById<TextView>(R.id.email_error_textview), root.findViewById<RadioButton>(R.id.third_radiobutton),
            root.findViewById<TextInputEditText>(R.id.name_edittext), root.findViewById<TextView>(R.id.name_error_textview),
            root.findViewById<TextView>(R.id.title_textview), root.findViewById<TextInputEditText>(R.id.phone_edittext),
            root.findViewById<TextView>(R.id.phone_error_textview), root.findViewById<EditText>(R.id.message_edittext),
            root.findViewById<RadioGroup>(R.id.category_radiogroup), root.findViewById<CheckBox>(R.id.agree_checkbox),
        )

        // The spinner shows each country with its prefix; the listener reads the prefix at the
        // same position from phoneCodes.
        val prefixes = GlobalApplication.instance.localeHandler.phonePrefixes
        // Copies in list order. The spinner adapter below shows the same list, and ArrayAdapter
        // renders each row by its toString text.
        for (prefix in prefixes) {
            phoneCodes.add(prefix.prefix)
        }
        (viewBinding.phoneCodeSpinner as Spinner).adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, prefixes)

        (viewBinding.nameEdittext as TextInputEditText).addTextChangedListener(InputValidationWatcher(viewBinding, 0.toByte()))
        (viewBinding.emailEdittext as TextInputEditText).addTextChangedListener(InputValidationWatcher(viewBinding, 1.toByte()))
        (viewBinding.topLeftImageview as ImageView).setOnClickListener(FootageReportClickListener(this, 0.toByte()))
        (viewBinding.reportTextview as TextView).setOnClickListener(FootageReportClickListener(this, 1.toByte()))
    }
}
