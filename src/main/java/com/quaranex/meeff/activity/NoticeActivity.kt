/*
 * Shows the notice list. onCreate makes the back image finish the activity and sets up the
 * RecyclerView with a NoticeAdapter. It then launches a lifecycle-scoped coroutine that fills a
 * new list on the IO dispatcher and, back on the main thread, replaces the adapter's items with
 * it. appPreferences exposes this activity's preferences to code outside it.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.NoticeData
import com.quaranex.meeff.util.ObscuredSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.NoticeAdapter
import unnamed.NoticeLoadBlock

/**
 * My page's notices: the list of notices (NoticeAdapter, filled by NoticeLoadBlock as the screen
 * opens), each opening its page; back closes it (the R8-merged ClickListener's kind 1, written here).
 */
class NoticeActivity : BaseActivity() {

    companion object {
        @JvmField
        val STABLE = 0
    }

    lateinit var noticeAdapter: NoticeAdapter

    fun appPreferences(): ObscuredSharedPreferences = getPrefs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_notice, null, false)
        setContentView(root)
        root.findViewById<android.view.View>(R.id.top_left_imageview).setOnClickListener { finish() }
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        noticeAdapter = NoticeAdapter(this, this)
        recyclerView.adapter = noticeAdapter
        // The notices load on the IO dispatcher (NoticeLoadBlock), then the list shows them.
        lifecycleScope.launch {
            val loaded = ArrayList<NoticeData>()
            withContext(Dispatchers.IO, NoticeLoadBlock(this@NoticeActivity, loaded, null) as suspend CoroutineScope.() -> Any?)
            // These lines run after withContext returns, back on lifecycleScope's main dispatcher,
            // so the adapter is only changed on the UI thread.
            noticeAdapter.items.clear()
            noticeAdapter.items.addAll(loaded)
            noticeAdapter.notifyDataSetChanged()
        }
    }
}
