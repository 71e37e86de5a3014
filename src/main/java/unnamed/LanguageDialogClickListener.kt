/*
 * One class serves three buttons by kind: 0 and 1 both dismiss, only 1 copies the selection out,
 * and any kind above 1 acts like 2.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.model.LanguageData

/**
 * The explore filter's language dialog buttons: 0 closes it, 1 applies the picked languages (they
 * become the pending ones the filter saves, and the dialog's listener updates the screen), 2 takes
 * the tapped language (the view's tag) out of the picked ones.
 */
class LanguageDialogClickListener(val dialog: LanguageFilterDialog, val kind: Byte) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind.toInt()) {
            0 -> dialog.dismiss()
            1 -> {
                // Clearing and then adding replaces the pending list wholesale, so languages
                // removed here are dropped from it as well.
                dialog.pendingLanguages.clear()
                dialog.pendingLanguages.addAll(dialog.selectedLanguages)
                dialog.dismiss()
                dialog.listener?.invoke()
            }
            else -> {
                // The tag must be a LanguageData, or the cast throws.
                dialog.selectedLanguages.remove(v.tag as LanguageData)
                dialog.adapter?.notifyDataSetChanged()
                dialog.renderLanguages(dialog.selectedLanguages)
            }
        }
    }
}
