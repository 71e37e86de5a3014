/*
 * Sets the text and colour, ORs the underline flag into the existing paint flags, and replaces any
 * click listener with one that calls onClick.
 */
@file:JvmName("TextViewApplyText")

package unnamed

import android.graphics.Paint
import android.widget.TextView

/** Shows a notice as an underlined link in the given colour; tapping it runs onClick. */
fun TextView.aoApplyText(text: String, color: Int, onClick: () -> Unit) {
    this.text = text
    setTextColor(color)
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    setOnClickListener { onClick() }
}
