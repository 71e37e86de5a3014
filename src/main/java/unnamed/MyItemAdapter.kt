/*
 * Binds one row per entry of the activity's items list: the name, the count, and the time left
 * when the item has an expiry, hidden otherwise. Each created holder is kept in holders, so a
 * periodic refresh can rewrite the time-left text without rebinding. The row and its info icon
 * carry the same SegmentSpec tag, built from the item's label with its value set to the detail
 * text. They also get click listeners of kinds 2 and 1.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.activity.MyItemActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.DateUtil

/**
 * My items' list: one row per item of MyItemActivity.items, its name, count and time left; the row
 * opens the item (MyItemClickListener kind 2), its info view shows the detail (kind 1), both
 * tagged with the item's SegmentSpec.
 */
class MyItemAdapter(private val activity: MyItemActivity) : RecyclerView.Adapter<ItemViewHolder>() {
    /** The rows made so far, whose time left MyItemTimeLeftRefresh keeps current. */
    val holders = ArrayList<ItemViewHolder>()

    override fun getItemCount(): Int = activity.items.size

    /**
     * holders is only appended to here, so it can hold views no longer on screen; the refresh
     * matches each one by adapter position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(activity.layoutInflater.inflate(R.layout.item_my_item, parent, false)).also { holders.add(it) }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = activity.items[position]
        val row = holder.itemView
        row.findViewById<TextView>(R.id.name_textview).text = activity.itemName(item.label)
        row.findViewById<TextView>(R.id.count_textview).text = activity.getString(R.string.item_count, item.count)
        // Visibility is set on every bind, because a recycled holder may still show a previous
        // item's time.
        holder.timeLeftView.visibility = if (item.expiresAt == null) View.GONE else View.VISIBLE
        // time is in milliseconds and strTsLeft takes seconds: 1,700,000,000,000 ms becomes
        // 1,700,000,000.
        item.expiresAt?.let { holder.timeLeftView.text = DateUtil.strTsLeft(it.time / 1000L, activity) }
        // The tag is rebuilt on each bind, so clicks carry the item that this row holds now.
        val tag = SegmentSpec(0, 0, 0, item.label)
        tag.value = activity.itemDetail(item.label)
        row.tag = tag
        row.setOnClickListener(MyItemClickListener(activity, 2))
        row.findViewById<View>(R.id.info_imageview).also {
            it.tag = tag
            it.setOnClickListener(MyItemClickListener(activity, 1))
        }
    }
}
