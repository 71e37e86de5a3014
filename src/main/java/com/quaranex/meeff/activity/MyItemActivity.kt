/*
 * Lists the user's items and the time left on those that are running. loadItems turns the current
 * user's item counts into OwnedItem rows, attaching an end time only to running items. The list is
 * rebuilt whenever user data changes while the screen is resumed, and a coroutine started in
 * onCreate refreshes the time left. A held item that the view model reports back raises a
 * confirmation dialog, and item details show in one tooltip popup at a time.
 */
package com.quaranex.meeff.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.DataHandler
import com.quaranex.meeff.util.DateUtil
import kotlinx.coroutines.launch
import unnamed.AlertDialogBuilder
import unnamed.DialogBinding2
import unnamed.DismissClickListener
import unnamed.MyItemAdapter
import unnamed.MyItemClickListener
import unnamed.MyItemTimeLeftRefresh
import unnamed.MyItemUseConfirmListener
import unnamed.MyItemViewModel
import unnamed.OwnedItem
import unnamed.StringHelper

/**
 * "My items", which My page's menu, the shop and the coupon dialog open: the items the user holds
 * (the user's "items" counts), each with its count and, while it runs, its time left. A row opens
 * its item (MyItemClickListener kind 2), its info shows what it does (kind 1); the coupon and shop
 * buttons are kinds 4 and 5, back kind 0.
 */
class MyItemActivity : BaseActivity(), DataHandler.OnMeChangedListener {
    companion object {
        /** The marker MyItemClickListener reads before each action. */
        var staticMarker = 0
    }

    val viewModel: MyItemViewModel by viewModels()

    /** The items the list shows, in its order. */
    val items = ArrayList<OwnedItem>()

    lateinit var adapter: MyItemAdapter
    /**
     * At most one tooltip shows, because showDetail dismisses the previous one first.
     */
    var tooltip: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_item)
        findViewById<TextView>(R.id.title_textview).setText(R.string.my_item_title)
        findViewById<ImageView>(R.id.top_left_imageview).setOnClickListener(MyItemClickListener(this, 0))
        findViewById<TextView>(R.id.coupon_textview).setOnClickListener(MyItemClickListener(this, 4))
        findViewById<TextView>(R.id.shop_textview).setOnClickListener(MyItemClickListener(this, 5))
        adapter = MyItemAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerview).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // Filled at once from the user data DataHandler already holds; onResume then asks for
        // fresh data.
        loadItems()
        // Null or empty messages are skipped, which also ignores the null that handleResult writes
        // back.
        viewModel.message.observe(this) { message -> if (!message.isNullOrEmpty()) handleResult(message) }
        lifecycleScope.launch(block = MyItemTimeLeftRefresh(this))
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed; the update requested on each resume brings in any change
        // made while paused.
        GlobalApplication.instance.dataHandler.registerMeChangedListener(this)
        // Requests fresh user data, which the listener registered just before receives through
        // onMeChanged.
        GlobalApplication.instance.dataHandler.updateMeInfo()
    }

    override fun onPause() {
        GlobalApplication.instance.dataHandler.unregisterMeChangedListener(this)
        super.onPause()
    }

    override fun onMeChanged() {
        runOnUiThread {
            loadItems()
            adapter.notifyDataSetChanged()
        }
    }

    /** The user's items as the server keeps them, with the end of each one that is running. */
    fun loadItems() {
        // Without a current user, returns before clearing, so the old list stays.
        val me = GlobalApplication.instance.dataHandler.getMe() ?: return
        items.clear()
        for (item in me.items) {
            // Only these item ids carry an end date; any other item shows just its count.
            val until = when (item.itemId) {
                "boost" -> me.isItemBoostValidDate()
                "custom_location_1_quota", "custom_location_1h_quota" -> me.isItemCustomLocationValidDate()
                "history_1_quota" -> me.isItemHistoryValidDate()
                "facetalk_history_1_quota" -> me.isItemFaceTalkHistoryValidUntilDate()
                else -> null
            }
            // An end time already past is dropped, so an expired item shows as not running. For
            // example, a boost that ended a minute ago gets null. A null item id becomes an empty
            // label.
            items.add(OwnedItem(item.itemId ?: "", item.count, until?.takeIf { it.time > System.currentTimeMillis() }))
        }
    }

    fun itemName(label: String): String {
        // The label's index in item_labels picks the same index in item_names, so both arrays must
        // stay in the same order. An unknown label is returned as itself.
        val index = resources.getStringArray(R.array.item_labels).indexOf(label)
        return if (index < 0) label else resources.getStringArray(R.array.item_names)[index]
    }

    fun itemDetail(label: String): String {
        val index = resources.getStringArray(R.array.item_labels).indexOf(label)
        return if (index < 0) label else resources.getStringArray(R.array.item_details)[index]
    }

    /** An item's detail in the tooltip, over the list; its close view hides it. */
    fun showDetail(value: String?) {
        tooltip?.dismiss()
        val view = layoutInflater.inflate(R.layout.item_my_item_tooltip, null, false) as LinearLayout
        view.findViewById<TextView>(R.id.message_textview).text = value
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and false keeps the popup from
        // taking focus.
        val popup = PopupWindow(view, -1, -2, false)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.elevation = 10.0f
        view.findViewById<android.view.View>(R.id.close_view).setOnClickListener { popup.dismiss() }
        tooltip = popup
        popup.showAtLocation(findViewById<RecyclerView>(R.id.recyclerview), Gravity.CENTER, 0, 0)
    }

    /** An item that is used where it serves (chat, explore, calls, visitors): its detail says where. */
    fun showItem(label: String) = showDetail(itemDetail(label))

    /** An item already running: its time left. */
    fun showActiveItem(label: String) {
        // A label that is not in items, or is not running, gives a null end time.
        val until = items.firstOrNull { it.label == label }?.expiresAt
        // strTsLeft takes seconds, so the millisecond end time is divided by 1000 (90,000 ms
        // becomes 90 s). With no end time, only the name and ": " show.
        showDetail(itemName(label) + ": " + (until?.let { DateUtil.strTsLeft(it.time / 1000L, this) } ?: ""))
    }

    /** The view model's answer to a held item asked for: the user confirms its use. */
    fun handleResult(message: String) {
        // Cleared first, because LiveData hands its latest value to a new observer, for example
        // after recreation, and the same message would otherwise open the dialog again.
        viewModel.message.value = null
        val binding = DialogBinding2.inflate(layoutInflater)
        val builder = AlertDialogBuilder(this)
        val dialog = StringHelper.createViewWrapper(builder, binding.root, builder)
        binding.messageText.text = getString(R.string.item_use_question, itemName(message))
        binding.cancelButton.setOnClickListener(DismissClickListener(dialog, 0))
        binding.confirmButton.setText(R.string.use)
        binding.confirmButton.setOnClickListener(MyItemUseConfirmListener(dialog, this, message))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
