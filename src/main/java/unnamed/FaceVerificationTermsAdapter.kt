/*
 * A fixed two-page RecyclerView adapter for the terms pager, where each position is its own view
 * type with its own layout, inflated through the fragment's inflater. Binding is passed to the
 * holders' own onBindViewHolder, and only the second page's holder does any work there, adding the
 * underline flag to its FAQ text.
 */
package unnamed

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationTermsFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder

/**
 * The face verification terms pager's two pages (the R8-merged MultiTypeAdapter's kind 2): page 0
 * is the static item_face_verification_terms_first, page 1 item_face_verification_terms_second,
 * whose FAQ line is drawn underlined.
 */
class FaceVerificationTermsAdapter(val fragment: FaceVerificationTermsFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always two pages. Any viewType other than 0 falls through to the second layout in
     * onCreateViewHolder.
     */
    override fun getItemCount(): Int = 2

    // The position is the view type, so onCreateViewHolder gets the page index.
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val inflate = fragment.layoutInflater.inflate(R.layout.item_face_verification_terms_first, viewGroup, false)
            return ProfileEmptyRowViewHolder(inflate)
        }
        val inflate = fragment.layoutInflater.inflate(R.layout.item_face_verification_terms_second, viewGroup, false)
        // The FAQ view has to exist in the second layout. If it is missing, the adapter throws
        // with the resource name instead of building a holder around a null view.
        val faqTextView = ViewFinder.findChildViewById(R.id.faq_textview, inflate) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.faq_textview))
        return FaqPageHolder(inflate, faqTextView)
    }

    /**
     * Both holders built above must be BaseViewHolder instances, or this cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).onBindViewHolder(position)
    }

    class FaqPageHolder(root: View, val faqTextView: TextView) : BaseViewHolder(root) {
        override fun onBindViewHolder(position: Int) {
            // OR keeps the text's existing paint flags, and a repeated bind leaves the value
            // unchanged because the flag is simply set again.
            faqTextView.paintFlags = faqTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}
