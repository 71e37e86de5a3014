/*
 * Shows expiring rubies as a list that showRubies rebuilds from each value of the view model's
 * rubies LiveData. The adapter only owns its items list and is redrawn as a whole. Both onCreate
 * and a pull call load(true), and the back button is a RubyExpirationClickListener with kind 14.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranex.meeff.model.ExpiringUserRuby
import unnamed.ExpiringRubyViewModel
import unnamed.RubyExpirationAdapter
import unnamed.RubyExpirationBinding
import unnamed.RubyExpirationClickListener

/**
 * The user's rubies that will expire, which the shop's "Expiring" opens: the total and an info
 * tooltip, then each ruby credited with its expiry date, a page at a time (ExpiringRubyViewModel);
 * "more" loads the next page, a pull starts over, back closes the screen.
 */
class RubyExpirationActivity : BaseActivity() {
    companion object {
        /** Read (and ignored) by the R8-merged ClickListener before it closes the screen. */
        @JvmField
        val STABLE = 0
    }

    val viewBinding_: RubyExpirationBinding by lazy { RubyExpirationBinding.inflate(layoutInflater) }
    val viewModel_: ExpiringRubyViewModel by viewModels()
    /**
     * Nullable, so showRubies does nothing if a value arrives while no adapter exists.
     */
    var adapter: RubyExpirationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding_.root)
        viewBinding_.topLeftImageview.setOnClickListener(RubyExpirationClickListener(this, 14))
        // A pull starts the list over (MultiListener's kind 17).
        viewBinding_.refreshLayout.setOnRefreshListener {
            // The spinner is stopped at once, before load(true) runs, so the gesture never waits
            // on the result.
            viewBinding_.refreshLayout.isRefreshing = false
            viewModel_.load(true)
        }
        adapter = RubyExpirationAdapter(this, viewModel_)
        viewBinding_.recyclerview.layoutManager = LinearLayoutManager(this)
        viewBinding_.recyclerview.adapter = adapter
        viewModel_.rubies.observe(this) { showRubies(it) }
        viewModel_.load(true)
    }

    /** The list rebuilt from the rubies loaded (SwitchTask's kind 21). */
    fun showRubies(list: ArrayList<ExpiringUserRuby>) {
        val adapter = adapter
        if (adapter != null) {
            val items = adapter.items
            val newList = ArrayList<ExpiringUserRuby>().apply {
                // The list is rebuilt as a header (type 0), the items (type 1), and a
                // footer (type 2), the footer only when the list is non-empty and its
                // last ruby is not already shown.
                add(ExpiringUserRuby().apply { viewType = 0 })
                list.forEach { it.viewType = 1; add(it) }
                // The check runs against items before they are cleared, so it compares against the
                // previous list. First load: items is empty and 3 rubies give header, 3 rows and a
                // footer, 5 in all. A later load whose last ruby was already shown gets no footer.
                if (list.isNotEmpty() && !items.contains(list.last())) {
                    add(ExpiringUserRuby().apply { viewType = 2 })
                }
            }
            // items is cleared and refilled in place, so the adapter keeps the same list object it
            // was built with.
            items.clear()
            items.addAll(newList)
            adapter.notifyDataSetChanged()
        }
    }
}
