/*
 * The click only delegates to the companion's show, which other callers use directly. show
 * inflates the dialog layout, requires its three views and builds a Dialog2 from an
 * AlertDialogBuilder holding the layout. It then fills and configures the views and shows the
 * dialog with a transparent window background.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.view.View
import com.quaranex.meeff.kr.R

/**
 * The description row's "more" link (the merged listener's kind 24): the whole introduction in a
 * dialog, selectable, with an always-visible scroll bar; ProfileDescriptionViewHolder's link shows it too.
 */
class ProfileDescriptionMoreClickListener(val holder: ProfileCardViewHolder, val session: VoiceSession) : View.OnClickListener {
    override fun onClick(view: View) = show(session)

    companion object {
        /** The dialog for the session's user. */
        fun show(session: VoiceSession) {
            val activity = session.activity
            val dialogView = activity.layoutInflater.inflate(R.layout.dialog_user_description_detail, null, false)
            // A missing view hands its message to ErrorReporter3.report and returns from show, so
            // no dialog is built or shown.
            val close = ViewFinder.findChild(R.id.close_textview, dialogView) as TextView?
                ?: return ErrorReporter3.report("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.close_textview))
            val detail = ViewFinder.findChild(R.id.detail_textview, dialogView) as TextView?
                ?: return ErrorReporter3.report("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.detail_textview))
            val scroll = ViewFinder.findChild(R.id.scroll_view, dialogView) as ScrollView?
                ?: return ErrorReporter3.report("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.scroll_view))
            val builder = AlertDialogBuilder(activity)
            // The layout root must be a LinearLayout; another type throws ClassCastException.
            builder.setView(dialogView as LinearLayout)
            val dialog = Dialog2(builder)
            detail.text = session.user.getDescription()
            detail.setTextIsSelectable(true)
            close.setOnClickListener(DismissClickListener(dialog, 23))
            scroll.isVerticalScrollBarEnabled = true
            scroll.isScrollbarFadingEnabled = false
            // With the window background cleared, only what the layout itself draws is visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }
}
