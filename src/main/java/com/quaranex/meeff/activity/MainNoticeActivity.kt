/*
 * Shows the stored main notices in a pager. onCreate reads the JSON list saved under
 * "main_notice_list", parses it with Gson into MainNoticeData, and hands the items to
 * MainNoticeAdapter. Back goes through MainNoticeBackPressedCallback, and the close, skip-today
 * and open views share NoticeClickListener with kinds 0, 1 and 2.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.MainNoticeData
import unnamed.MainNoticeAdapter
import unnamed.MainNoticeBackPressedCallback
import unnamed.NoticeClickListener

/**
 * The notice pages shown over the main screen (MainActivity opens it for result 9001 when its
 * notice check kept notices that run now): "open" follows the shown page's link, "skip today" hides
 * the notices until midnight, and closing returns RESULT_OK.
 */
class MainNoticeActivity : BaseActivity() {

    companion object {
        @JvmField
        var initMarker = 0
        const val classMarker = 0
    }

    /** The views NoticeClickListener reads: the pager of notices. */
    class Views(val root: View, val viewPager: View)

    lateinit var viewBinding: Views
    lateinit var noticeAdapter: MainNoticeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_main_notice, null, false)
        val pager = root.findViewById<ViewPager2>(R.id.view_pager)
        // Wraps only the root and the pager, and is assigned before any click listener is
        // attached, so NoticeClickListener can read the pager from viewBinding.
        viewBinding = Views(root, pager)
        setContentView(root)
        onBackPressedDispatcher.addCallback(this, MainNoticeBackPressedCallback(this))

        // The pages are the notices that made the main screen open this one (syncBooleanFlag keeps them).
        noticeAdapter = MainNoticeAdapter(this, this)
        // With no stored list the pager stays empty; a malformed string makes Gson throw here.
        getPrefs().getString("main_notice_list", null)?.let {
            noticeAdapter.items.addAll(Gson().fromJson(it, Array<MainNoticeData>::class.java))
        }
        pager.adapter = noticeAdapter
        root.findViewById<TextView>(R.id.close_textview).setOnClickListener(NoticeClickListener(this, 0))
        root.findViewById<TextView>(R.id.skip_today_textview).setOnClickListener(NoticeClickListener(this, 1))
        root.findViewById<TextView>(R.id.open_textview).setOnClickListener(NoticeClickListener(this, 2))
    }
}
