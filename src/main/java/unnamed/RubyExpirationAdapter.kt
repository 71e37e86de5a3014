/*
 * Backs the expiring rubies RecyclerView. Each entry in items is an ExpiringUserRuby whose
 * viewType chooses one of three row layouts. The views found in that layout are wrapped in a typed
 * binding, and every row is a RubyExpirationViewHolder that binds itself by position. The activity
 * supplies the inflater and the context, while owner, the view model, is what rows use for paging
 * state and loading the next page. Nothing here adds to items, so whoever fills it must also
 * notify the adapter.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.activity.RubyExpirationActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.ExpiringUserRuby

/**
 * The expiring rubies list (MultiTypeListAdapter's kind 5, split out for RubyExpirationActivity):
 * each ExpiringUserRuby's viewType picks its row, 0 the total (item_ruby_expiration_top_info), 1 a
 * ruby (item_ruby_expiration_ruby_info), otherwise "more" (item_ruby_expiration_more).
 */
class RubyExpirationAdapter(owner : RubyExpirationActivity, expiringRubies : ExpiringRubyViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used for its layoutInflater here, and by the holders and click listener as context for
     * strings and the tooltip.
     */
    @JvmField val activity : RubyExpirationActivity = owner
    // The owner is the view model, not the activity.
    @JvmField val owner : ExpiringRubyViewModel = expiringRubies
    /**
     * Typed Any?, but getItemViewType and the ruby row cast every entry to ExpiringUserRuby, so an
     * entry of another type throws ClassCastException.
     */
    @JvmField val items : ArrayList<Any?> = ArrayList()

    override fun getItemCount() : Int = items.size

    // The item itself decides the row type: 0 is top info, 1 is ruby info, and any other value is
    // the "more" row.
    override fun getItemViewType(position : Int) : Int = (items[position] as ExpiringUserRuby).viewType

    /**
     * BaseViewHolder binds itself from the position, reading items through its adapter, so the
     * holder needs only the index.
     */
    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        (holder as BaseViewHolder).onBindViewHolder(position)
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
        // Only the "more" branch assigns this; the other two branches return directly or fall
        // through to the missing view report.
        var holder : RecyclerView.ViewHolder? = null
        val rubyActivity : Activity = activity
        if (viewType == 0) {
            val view = rubyActivity.layoutInflater.inflate(R.layout.item_ruby_expiration_top_info, parent, false)
            // Starts as ruby_textview, which is the id reported when question_mark_view
            // exists but the ruby text does not.
            var missingId = R.id.ruby_textview
            // The question mark is checked first, so when both views are absent the report names
            // question_mark_view.
            val questionMark = ViewFinder.findChildViewById(R.id.question_mark_view, view)
            if (questionMark != null) {
                val ruby = ViewFinder.findChildViewById(R.id.ruby_textview, view) as TextView?
                if (ruby != null) {
                    val layout = view as LinearLayout
                    val binding = RubyExpirationTopBinding(layout, questionMark, ruby)
                    return RubyExpirationViewHolder(this, binding)
                }
            } else {
                missingId = R.id.question_mark_view
            }
            // Reached only when a required view is missing, with missingId naming the first absent
            // one in lookup order.
            BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else if (1 == viewType) {
            val view = rubyActivity.layoutInflater.inflate(R.layout.item_ruby_expiration_ruby_info, parent, false)
            // missingId is moved ahead before most lookups, so after a failure it names the view
            // that was not found. For example, a layout without message_textview reports
            // message_textview.
            var missingId = R.id.date_textview
            val date = ViewFinder.findChildViewById(R.id.date_textview, view) as TextView?
            if (date != null) {
                missingId = R.id.message_textview
                val message = ViewFinder.findChildViewById(R.id.message_textview, view) as TextView?
                if (message != null) {
                    // ruby_textview is looked up before missingId changes, so its absence is
                    // recorded in the else branch below instead.
                    val ruby = ViewFinder.findChildViewById(R.id.ruby_textview, view) as TextView?
                    if (ruby != null) {
                        missingId = R.id.time_expiration_textview
                        val time = ViewFinder.findChildViewById(R.id.time_expiration_textview, view) as TextView?
                        if (time != null) {
                            val layout = view as LinearLayout
                            val binding = RubyExpirationRowBinding(layout, date, message, ruby, time)
                            return RubyExpirationViewHolder(this, binding)
                        }
                    } else {
                        missingId = R.id.ruby_textview
                    }
                }
            }
            BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {
            // Any viewType other than 0 or 1, including negative values, gets the "more" row.
            val view = rubyActivity.layoutInflater.inflate(R.layout.item_ruby_expiration_more, parent, false)
            val more = ViewFinder.findChildViewById(R.id.more_textview, view) as TextView?
            if (more != null) {
                val layout = view as LinearLayout
                val binding = RubyExpirationMoreBinding(layout, more)
                holder = RubyExpirationViewHolder(this, binding)
            } else {
                BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.more_textview))
            }
        }
        // holder is null only when more_textview was missing, and the !! then throws
        // NullPointerException.
        return holder!!
    }
}
