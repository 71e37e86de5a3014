/*
 * Fills one promotion row from the RechargeItem at the given position in the owner's list. A tap
 * on the row starts the purchase of that item's id through the owner's activity.
 */
package unnamed

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.databinding.ItemInappRubyPromotionBinding
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.RechargeItem

/** A ruby pack row of the recharge tab (ShopItemViewHolder's kind 16): count, bonus, price, label. */
class RechargeItemViewHolder(val owner: RechargeAdapter, val binding: ItemInappRubyPromotionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int) {
        val item = owner.items[position] as RechargeItem
        binding.root.setBackgroundResource(item.bgRes)
        // rubyCnt is the pack total with the bonus included, as the subtraction below relies on.
        binding.rubyTextview.text = item.rubyCnt.toString()
        binding.priceTextview.text = item.price
        // A null label hides the tag entirely.
        binding.infoTextview.text = item.label
        binding.infoTextview.visibility = if (item.label == null) View.GONE else View.VISIBLE
        // Base = total minus bonus; for example, 40 with a 4 bonus shows "36 + 4…".
        val fullRubyText = "%d <b>+ " + owner.activity.getString(R.string.ids_renewal_00218) + "</b>"
        // The first %d takes the base count and the second sits inside the localized bold part.
        // Flag 0 selects the legacy HTML mode.
        binding.saleTextview.text = Html.fromHtml(String.format(fullRubyText, item.rubyCnt - item.rubyBonus, item.rubyBonus), 0)
        // With no bonus the sale line is hidden, as for the 20 pack whose bonus is 0.
        binding.saleTextview.visibility = if (item.rubyBonus == 0) View.GONE else View.VISIBLE
        // The tag and listener are set again on every bind, so a recycled row never keeps the
        // previous item or its purchase id.
        itemView.tag = item
        itemView.setOnClickListener { owner.activity.purchaseProduct(item.itemId) }
    }
}
