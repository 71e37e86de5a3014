package unnamed

import android.graphics.Paint
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.quaranex.meeff.kr.R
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
            binding.linkText.paintFlags = binding.linkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.linkText.setOnClickListener { showDescriptionDetail() }
            binding.expandButton.setOnClickListener { showTranslationTips() }
            binding.descriptionText.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            binding.descriptionText.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            binding.descriptionText.text = user.getDescription()
            binding.descriptionText.setTextIsSelectable(true)
        }
    }

    /** The whole introduction in a dialog, selectable, with an always-visible scroll bar. */
    fun showDescriptionDetail() {
        val activity = session.activity
        val view = activity.layoutInflater.inflate(R.layout.dialog_user_description_detail, null, false)
        val close = ViewFinder.findChild(R.id.close_textview, view) as TextView?
            ?: return ErrorReporter3.report("Missing required view with ID: " + view.resources.getResourceName(R.id.close_textview))
        val detail = ViewFinder.findChild(R.id.detail_textview, view) as TextView?
            ?: return ErrorReporter3.report("Missing required view with ID: " + view.resources.getResourceName(R.id.detail_textview))
        val scroll = ViewFinder.findChild(R.id.scroll_view, view) as ScrollView?
            ?: return ErrorReporter3.report("Missing required view with ID: " + view.resources.getResourceName(R.id.scroll_view))
        val builder = AlertDialogBuilder(activity)
        builder.setView(view as LinearLayout)
        val dialog = Dialog2(builder)
        detail.text = session.user.getDescription()
        detail.setTextIsSelectable(true)
        close.setOnClickListener(DismissClickListener(dialog, 23))
        scroll.isVerticalScrollBarEnabled = true
        scroll.isScrollbarFadingEnabled = false
        dialog.window?.let { com.moloco.sdk.internal.f0.n(0, it) }
        dialog.show()
    }

    /** The translation tips dialog; its confirm button closes it. */
    fun showTranslationTips() {
        val activity = session.activity
        val guideView = activity.layoutInflater.inflate(R.layout.dialog_user_trans_tips, null, false)
        val confirm = ViewFinder.findChildViewById(R.id.confirm_textview, guideView)
            ?: return ErrorReporter3.report("Missing required view with ID: " + guideView.resources.getResourceName(R.id.confirm_textview))
        val builder = AlertDialogBuilder(activity)
        val dialog = StringHelper.createViewWrapper(builder, guideView as LinearLayout, builder)
        confirm.setOnClickListener(DismissClickListener(dialog, 24))
        dialog.window?.let { com.moloco.sdk.internal.f0.n(0, it) }
        dialog.show()
    }
}
