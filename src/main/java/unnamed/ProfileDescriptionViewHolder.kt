/*
 * Binds the user's description on each onBindViewHolder. An empty text hides the block. Otherwise
 * it underlines the link, wires the two click targets to the companion show functions,
 * re-registers the layout listener and sets the text. After layout, the listener makes the link
 * visible only when the last line has ellipsized characters. Because the holder is rebound many
 * times, the listener is kept in a field so the same object can be removed before it is added
 * again.
 */
package unnamed

import android.graphics.Paint
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.quaranex.meeff.model.BaseViewHolder

/**
 * ProfileCardViewHolder's description kind (GENDER and the fall-through branch), the profile
 * detail's introduction row (item_user_description_view): the text, a "more" link that opens the
 * whole introduction in a dialog (FaceVerificationClickListener's kind 24), and a translate link
 * that shows the translation tips (ClickListener's default action). The "more" link shows only when
 * the laid-out text is cut short.
 */
class ProfileDescriptionViewHolder(val session: VoiceSession, val binding: DescriptionBinding) :
    BaseViewHolder(binding.root as LinearLayout) {

    // Built once per holder and reused for every bind of the description row.
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val layout = binding.descriptionText.layout ?: return@OnGlobalLayoutListener
        val cut = layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
        binding.linkText.visibility = if (cut) View.VISIBLE else View.GONE
    }

    override fun onBindViewHolder(position: Int) {
        val user = session.user
        // An empty description hides the whole block, and then no listeners or text are set.
        binding.descriptionLayout.visibility = if (user.getDescription().isEmpty()) View.GONE else View.VISIBLE
        if (binding.descriptionLayout.visibility == View.VISIBLE) {
            // OR-ing the flag keeps the link's other paint flags intact.
            binding.linkText.paintFlags = binding.linkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.linkText.setOnClickListener { ProfileDescriptionMoreClickListener.show(session) }
            binding.expandButton.setOnClickListener { ProfileTranslationTipsClickListener.show(session) }
            // Removing first keeps a single registration per holder across rebinds; adding alone
            // would stack another copy on every bind.
            binding.descriptionText.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            binding.descriptionText.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            binding.descriptionText.text = user.getDescription()
            binding.descriptionText.setTextIsSelectable(true)
        }
    }
}
