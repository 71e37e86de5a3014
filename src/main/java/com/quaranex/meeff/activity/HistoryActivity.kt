/*
 * Hosts the answer-history list. It creates a HistoryAdapter bound to this activity, attaches it
 * to a vertical RecyclerView and asks it for the first page. The adapter holds the answers,
 * banners and hasMore state. refreshHistory resets all three and reloads, and isLoading marks a
 * page request in flight.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranex.meeff.databinding.ActivityHistoryBinding

/**
 * The history of the answers the user sent (likes and passes), newest first, paged by
 * HistoryAdapter through /user/answers/v1. Without a valid history item the adapter shows the
 * first few answers and a banner in place of the rest.
 */
class HistoryActivity : BaseActivity() {
    /**
     * Lazy, so layoutInflater is first read in onCreate, once the activity is set up.
     */
    val viewBinding: ActivityHistoryBinding by lazy { ActivityHistoryBinding.inflate(layoutInflater) }
    var adapter: HistoryAdapter? = null

    /** Set while a page request runs; the response handler clears it. */
    @JvmField
    var isLoading = false

    /** The rows of the list: an answer, the row that loads more, the banner that sells the item. */
    enum class ViewType(val id: Int) {
        ANSWER(0),
        MORE(1),
        BANNER(2),
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        val historyAdapter = HistoryAdapter(this)
        adapter = historyAdapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = historyAdapter
        viewBinding.backImageView.setOnClickListener { finish() }
        historyAdapter.loadAnswers()
    }

    /** Loads the list again from its first page, e.g. once the history item is bought. */
    fun refreshHistory() {
        val historyAdapter = adapter ?: return
        historyAdapter.answers.clear()
        historyAdapter.banners.clear()
        historyAdapter.hasMore = false
        // Notifying before the reload empties the visible list at once instead of keeping stale
        // rows until the first page arrives.
        historyAdapter.notifyDataSetChanged()
        historyAdapter.loadAnswers()
    }
}
