/*
 * Builds an alert from a content object when the dialog is created, showing or hiding the title,
 * checkbox and negative button by whether their texts are null. While the dialog is started, it
 * observes the content's lifecycle owner and dismisses itself when that owner is destroyed. onStop
 * removes the observer again, so each start adds it exactly once.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quaranex.meeff.kr.R

/**
 * The offerwall's alert: optional title and checkbox, a positive button and an optional negative
 * one. A button runs its listener and closes the dialog; the dialog closes with its owner.
 */
class CommonAlertDialog(
    context: Context,
    private val content: CommonAlertDialogContent,
) : AppCompatDialog(context, R.style.AOAlertDialog) {

    private val ownerObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ao_dialog_common)
        // One flag governs both cancelling with back and touches outside; a cancel listener is
        // attached only when one is given.
        setCancelable(content.cancelable)
        setCanceledOnTouchOutside(content.cancelable)
        content.cancelListener?.let { listener -> setOnCancelListener { listener() } }

        // The non-null assertions require the layout to contain every one of these view ids; a
        // missing one throws during creation.
        val title = findViewById<TextView>(R.id.ao_dialog_title)!!
        title.text = content.title
        title.visibility = if (content.title == null) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.ao_dialog_message)!!.text = content.message

        val checkbox = findViewById<CheckBox>(R.id.ao_dialog_checkbox)!!
        checkbox.text = content.checkboxText
        checkbox.visibility = if (content.checkboxText == null) View.GONE else View.VISIBLE
        // Check changes go to the listener when one is set and are otherwise ignored; the listener
        // stays attached even when the checkbox is hidden.
        checkbox.setOnCheckedChangeListener { _, checked -> content.checkedChangeListener?.invoke(checked) }

        val positive = findViewById<TextView>(R.id.ao_dialog_positive)!!
        // With no positive text, the button falls back to the common confirm string, so it never
        // goes without a label.
        positive.text = content.positiveButtonText ?: context.getString(R.string.ao_common_confirm)
        // Both buttons dismiss the dialog after running their listener, and they still dismiss it
        // when no listener is set.
        positive.setOnClickListener {
            content.onPositiveClickListener?.invoke()
            dismiss()
        }
        val negative = findViewById<TextView>(R.id.ao_dialog_negative)!!
        negative.text = content.negativeButtonText
        negative.visibility = if (content.negativeButtonText == null) View.GONE else View.VISIBLE
        negative.setOnClickListener {
            content.onNegativeClickListener?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        content.lifecycleOwner.lifecycle.addObserver(ownerObserver)
    }

    override fun onStop() {
        super.onStop()
        content.lifecycleOwner.lifecycle.removeObserver(ownerObserver)
    }
}
