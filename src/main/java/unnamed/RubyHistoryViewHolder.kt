/*
 * Binds one row of the ruby history list according to the binding it was created with. The header
 * shows the balance from me and an expiry notice, an entry shows one RubyHistoryData from the
 * adapter's items, and the "more" row asks the adapter for the next page. Entry bindings that have
 * an expiredText view are drawn as received rubies with a plus sign; those without one are drawn
 * as spent rubies. Errors while binding are printed and leave the views as they were.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.RubyHistoryData
import com.quaranex.meeff.util.DateUtil
import java.util.Calendar

/**
 * The rows of the ruby history (ShopItemViewHolder's kinds 12 to 15): the balance header, a ruby
 * change (received with its expiry, or spent; spent type 4 gets the expired badge) and the "more"
 * row.
 */
class RubyHistoryViewHolder(val owner: RubyHistoryAdapter, val binding: Any) : BaseViewHolder(
    when (binding) {
        is RubyHistoryHeaderBinding -> binding.root
        is RubyHistoryEntryBinding -> binding.root
        else -> (binding as RubyHistoryMoreBinding).root
    }
) {
    override fun onBindViewHolder(position: Int) {
        when (binding) {
            is RubyHistoryHeaderBinding -> bindHeader()
            is RubyHistoryEntryBinding -> bindEntry(binding, owner.items[position] as RubyHistoryData)
            is RubyHistoryMoreBinding -> binding.moreText.setOnClickListener { owner.loadHistory(false) }
        }
    }

    /** The balance, and a notice while the nearest expiry is under 30 days away (a fixed text under 7). */
    private fun bindHeader() {
        val binding = this.binding as RubyHistoryHeaderBinding
        // When me is null the header is left as it was, including any balance from a recycled
        // view.
        val me = GlobalApplication.instance.dataHandler.me ?: return
        val context = owner.activity
        try {
            binding.myRubyText.text = me.ruby.toString()
            // Hidden first, so a recycled header never keeps a notice that the current expiry no
            // longer needs.
            binding.expireText.visibility = View.GONE
            if (me.rubyNearestExpiry != null) {
                val expiryDate = Calendar.getInstance()
                expiryDate.time = me.rubyNearestExpiry
                val thirtyDaysLater = Calendar.getInstance()
                thirtyDaysLater.add(Calendar.DAY_OF_MONTH, 30)
                val sevenDaysLater = Calendar.getInstance()
                sevenDaysLater.add(Calendar.DAY_OF_MONTH, 7)
                // Example: an expiry 10 days away is before the 30 day mark but not the 7 day one,
                // so the dated text shows. At 3 days the fixed text shows instead, and at 40 days
                // the notice stays hidden.
                if (expiryDate.before(thirtyDaysLater)) {
                    binding.expireText.text = if (expiryDate.before(sevenDaysLater)) {
                        context.getString(R.string.ids_renewal_01275)
                    } else {
                        // Calendar.MONTH counts from 0, so March gives 2 and prints as 03 after
                        // the + 1.
                        String.format(
                            context.getString(R.string.ids_renewal_01274), String.format(
                                "%04d.%02d.%02d",
                                expiryDate.get(Calendar.YEAR),
                                expiryDate.get(Calendar.MONTH) + 1,
                                expiryDate.get(Calendar.DAY_OF_MONTH)
                            )
                        )
                    }
                    binding.expireText.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindEntry(binding: RubyHistoryEntryBinding, item: RubyHistoryData) {
        val context = owner.activity
        try {
            // If parsing created throws, the catch ends the bind and the row keeps its other texts
            // from before.
            binding.dateText.text = DateUtil.getDefaultDateString(DateUtil.parseDate(item.created))
            binding.contentText.text = item.dataString
            // The amount is formatted once and shared by both row kinds; only received rows add a
            // sign in front.
            val amount = String.format(context.getString(R.string.ids_renewal_00218), item.amount)
            val expiredText = binding.expiredText
            if (expiredText == null) {
                binding.rubyText.text = amount
                // GONE for every type other than 4, so a recycled row never keeps the badge.
                binding.expiredLayout.visibility = if (item.type == 4) View.VISIBLE else View.GONE
            } else {
                // Example: an amount of 5 shows as "+" followed by the formatted 5.
                binding.rubyText.text = "+$amount"
                // The expiry line appears only when the entry has a non-empty expired date.
                if (!TextUtils.isEmpty(item.expired)) {
                    expiredText.text = String.format(
                        context.getString(R.string.ids_renewal_00538),
                        DateUtil.getDefaultDateString(DateUtil.parseDate(item.expired))
                    )
                    binding.expiredLayout.visibility = View.VISIBLE
                } else {
                    binding.expiredLayout.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
