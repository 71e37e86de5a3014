/*
 * Shows FAQ pages as tabs over a ViewPager2, where the pager adapter and the tab-title lambda both
 * read the shared items list. The list starts empty. onCreate sets up the pager, the tab mediator
 * and the server request. The request's success handler appends one FaqItem per entry and then
 * notifies the adapter, and the attached mediator rebuilds the tabs from that change.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.FaqItem
import unnamed.ActivityFaqBinding
import org.json.JSONObject
import unnamed.FaqPageAdapter
import unnamed.JsonCallback
import unnamed.RestClient
import unnamed.ViewFinder

/**
 * My page's FAQ: one tab per FAQ page (FaqItem), each a web page. Where the pages come from is not
 * in the first commit: the screen asks the server for them (a guessed path) as it opens; back goes
 * back (the R8-merged ClickActionListener's kind 16, written here).
 */
class FaqActivity : BaseActivity() {

    companion object {
        @JvmField
        var count = 0
    }

    lateinit var binding: ActivityFaqBinding
    /**
     * The entries are FaqItem values typed as Any?. The tab-title lambda casts each one back, so
     * any other type added here would throw there.
     */
    val items = ArrayList<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_faq, null, false)
        binding = ActivityFaqBinding(
            root as LinearLayout,
            ViewFinder.findChildViewById(R.id.tabLayout, root) as TabLayout,
            ViewFinder.findChildViewById(R.id.top_left_imageview, root) as ImageView,
            ViewFinder.findChildViewById(R.id.viewpager2, root) as ViewPager2,
        )
        setContentView(binding.root)
        // Back goes through the dispatcher, so a callback registered on it handles the tap before
        // the default finish.
        binding.backImageView.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.viewPager.adapter = FaqPageAdapter(this, items)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = (items[position] as FaqItem).title
        }.attach()
        // The pages come from the server: GET /faq/list/v1 answers {"faqs": [{"title", "url"}, ...]}.
        RestClient.sendGet("/faq/list/v1", null, object : JsonCallback() {
            override fun onSuccess(rawResult: JSONObject?) {
                // A null body or a missing "faqs" array returns early, leaving the list and the
                // tabs unchanged.
                val faqs = rawResult?.optJSONArray("faqs") ?: return
                for (i in 0 until faqs.length()) {
                    val faq = faqs.getJSONObject(i)
                    // A missing title or url field does not fail here because optString is used,
                    // but getJSONObject throws if an entry is not an object.
                    items.add(FaqItem(faq.optString("title"), faq.optString("url")))
                }
                binding.viewPager.adapter?.notifyDataSetChanged()
            }

            // Failures are ignored, so the pager stays as it was.
            override fun onError(responseCode: Int, rawResult: JSONObject?) {}
        }, true)
    }
}
