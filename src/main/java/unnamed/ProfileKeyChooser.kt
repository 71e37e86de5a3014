/*
 * Shows a standard list dialog of titles and maps the tapped position back to the key at the same
 * index.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The profile editor's pick-one list for a row's category (job, education, a life style, MBTI or
 * constellation): the category's keys shown by their titles; the picked key goes to [onPick].
 */
object ProfileKeyChooser {
    @JvmStatic
    fun show(context: Context, title: String?, keys: List<String>, titleOf: (String) -> String?, onPick: (String) -> Unit) {
        // A key without a title is listed by the key itself, so the titles and keys keep the same
        // length and order.
        val titles = keys.map { titleOf(it) ?: it }.toTypedArray<CharSequence>()
        AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(titles) { dialog, which ->
                dialog.dismiss()
                onPick(keys[which])
            }
            .show()
    }
}
