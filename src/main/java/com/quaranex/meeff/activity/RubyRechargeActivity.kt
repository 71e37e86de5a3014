/*
 * Puts two panes on one screen, the product list and the history list, and switches them with
 * showTab on tab selection and once at start from the "tabIndex" extra. Product prices are
 * refreshed by RechargePriceRefresher, and purchaseProduct builds a billing flow from cached
 * product details. History loads the first time its tab shows with nothing loaded, on a pull, and
 * through showRefreshLoadIndeterminate.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingFlowParams
import com.google.android.material.tabs.TabLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import unnamed.RubyRechargeBackCallback
import unnamed.ErrorReporter
import unnamed.RechargeAdapter
import unnamed.RechargePriceRefresher
import unnamed.RubyHistoryAdapter
import unnamed.RubyRechargeBinding

/**
 * The ruby screen: tab 0 sells rubies (RechargeAdapter, priced from Play's product details),
 * tab 1 lists the user's ruby history (RubyHistoryAdapter, /user/ruby/history/v1). "tabIndex" picks
 * the tab it opens on. Purchases go through Play; the server credits the rubies once the receipt
 * is verified (IabVerifyReceiptHandler).
 */
class RubyRechargeActivity : BaseActivity() {
    val binding: RubyRechargeBinding by lazy { RubyRechargeBinding.inflate(layoutInflater) }
    lateinit var rechargeAdapter: RechargeAdapter
    lateinit var historyAdapter: RubyHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The callback is registered with this activity as owner, so it goes away with the
        // activity. The top-left button calls the same dispatcher, so it and system back take one
        // path.
        onBackPressedDispatcher.addCallback(this, RubyRechargeBackCallback(this))
        binding.topLeftImageview.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        rechargeAdapter = RechargeAdapter(this)
        binding.rechargeRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.rechargeRecyclerView.adapter = rechargeAdapter
        RechargePriceRefresher(this).refresh()

        historyAdapter = RubyHistoryAdapter(this, binding.historyEmptyTextview)
        binding.historyRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.historyRecyclerView.adapter = historyAdapter
        binding.historyRefreshLayout.setOnRefreshListener {
            binding.historyRefreshLayout.isRefreshing = false
            historyAdapter.loadHistory(true)
        }

        binding.titleTablayout.addTab(binding.titleTablayout.newTab().setText(R.string.ruby_recharge_tab))
        binding.titleTablayout.addTab(binding.titleTablayout.newTab().setText(R.string.ruby_history_tab))
        binding.titleTablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        val tabIndex = intent.getIntExtra("tabIndex", 0)
        binding.titleTablayout.selectTab(binding.titleTablayout.getTabAt(tabIndex))
        // showTab is also called directly because the first tab added is already selected.
        // Selecting it again fires onTabReselected, which does nothing, so for index 0 no pane
        // would otherwise be set.
        showTab(tabIndex)
    }

    private fun showTab(index: Int) {
        binding.rechargeLayout.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.historyLayout.visibility = if (index == 1) View.VISIBLE else View.GONE
        // History is fetched only when nothing is loaded, so switching tabs keeps the list without
        // refetching; a history that came back empty is fetched again on each switch.
        if (index == 1 && historyAdapter.loadedItems.isEmpty()) {
            historyAdapter.loadHistory(true)
        }
    }

    /** Starts Play's purchase flow of a ruby product. */
    fun purchaseProduct(productId: String) {
        try {
            // A product id with no cached details returns here with no flow and no message.
            val productDetails = GlobalApplication.instance.iabVerifyReceiptHandler.getProductDetials(productId) ?: return
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
                )
                .build()
            // billingClient is nullable; when it is null the flow is skipped without a message.
            GlobalApplication.instance.billingClient?.launchBillingFlow(this, flowParams)
        } catch (e: Exception) {
            // Any exception while building or launching the flow is recorded and swallowed, so the
            // tap just does nothing visible.
            ErrorReporter.getInstance().recordException(e)
        }
    }

    /** After a purchase: the ruby history loads again from its first page. */
    fun showRefreshLoadIndeterminate() {
        historyAdapter.loadHistory(true)
    }
}
