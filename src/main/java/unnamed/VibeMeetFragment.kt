/*
 * Inflates the history layout, then in onViewCreated builds the adapter over the fragment's own
 * list and empty view, attaches it with a linear layout manager, and starts the first load.
 * refreshHistory clears the adapter's lastCreated before loading again. The two prefs getters and
 * refreshState give other classes access to the base fragment's preferences and loading state.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.ObscuredSharedPreferences

/** Vibe Meet's missed calls page (VibeMeetActivity's page 1): the history, newest first, 30 a page. */
class VibeMeetFragment : BaseFragment2() {
    /**
     * Assigned only in onViewCreated. Calling refreshHistory before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: VibeMeetHistoryAdapter
    /**
     * Owned by the fragment and handed to each new adapter, so the list outlives a re-created view
     * while the adapter is rebuilt.
     */
    val items = ArrayList<Any>()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(R.layout.fragment_vibe_meet_history, group, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val emptyLayout = view.findViewById<RelativeLayout>(R.id.empty_layout)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        adapter = VibeMeetHistoryAdapter(this, requireActivity(), items, emptyLayout)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter
        adapter.loadHistory()
    }

    /** Loads the history again from its first page. */
    fun refreshHistory() {
        // Clearing lastCreated is what makes the next load start over instead of continuing.
        adapter.lastCreated = null
        adapter.loadHistory()
    }

    /**
     * The JVM name avoids a clash with the base class's own prefs getter signature, and
     * preferences below returns the same object under a Kotlin-friendly name.
     */
    @JvmName("vibeMeetPrefs") // BaseFragment2's prefs getter gives the same preferences
    fun getPrefs(): ObscuredSharedPreferences = prefs

    fun preferences(): ObscuredSharedPreferences = prefs

    /** Shows the loading state before a request; its answer hides it. */
    fun refreshState() = showLoading()
}
