/*
 * Backs the recharge list with two fixed RechargeItem entries built when the adapter is created.
 * Each row's view type comes from its item. Every row uses the same holder class, which reads its
 * item back through items and starts purchases through activity.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.activity.RubyRechargeActivity
import com.quaranex.meeff.databinding.ItemInappRubyPromotionBinding
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.RechargeItem

/**
 * The ruby packs of the recharge tab: the 20 pack, and the 40 pack (36 with 4 as bonus, "HOT"),
 * as the ruby dialog offers them. Prices come from Play's product details (RechargePriceRefresher);
 * a tap buys the pack.
 */
class RechargeAdapter(val activity: RubyRechargeActivity) : RecyclerView.Adapter<RechargeItemViewHolder>() {
    /**
     * The list is typed as Any, but getItemViewType and the holder cast each element to
     * RechargeItem. Only RechargeItem entries can therefore be added.
     */
    val items: ArrayList<Any> = arrayListOf(
        RechargeItem(0, "com.quaranex.meeff.kr.ruby20", R.drawable.xml_gb_4_e0, 20, 0, null, null),
        RechargeItem(0, "com.quaranex.meeff.kr.ruby40", R.drawable.xml_gb_8_hotruby, 40, 4, null, "HOT")
    )

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = (items[position] as RechargeItem).viewType

    /**
     * Whatever the view type, the holder gets the same promotion layout, inflated against parent
     * without attaching to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeItemViewHolder =
        RechargeItemViewHolder(this, ItemInappRubyPromotionBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: RechargeItemViewHolder, position: Int) = holder.bind(position)
}
