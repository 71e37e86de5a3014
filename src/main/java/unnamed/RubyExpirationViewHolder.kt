/*
 * Binds one row of the expiring rubies list. The binding's type, chosen when the adapter created
 * the holder, decides what is filled in. The "more" row reads the view model's hasMore, a ruby row
 * formats one ExpiringUserRuby from the adapter's items, and the top row reads the expiring total
 * from me. Clicks go to RubyExpirationClickListener, with the adapter or this holder as payload.
 */
package unnamed

import android.content.Context
import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.ExpiringUserRuby
import com.quaranex.meeff.util.DateUtil
import java.util.Calendar

/**
 * The rows of the expiring rubies (ShopItemViewHolder's kinds 9 to 11): the total that will
 * expire with its info tooltip (RubyExpirationClickListener 16), a ruby with its expiry, and the
 * "more" row (RubyExpirationClickListener 15), shown while a page follows.
 */
class RubyExpirationViewHolder(@JvmField val owner: RubyExpirationAdapter, @JvmField val binding: Any) : BaseViewHolder(
    when (binding) {
        is RubyExpirationTopBinding -> binding.root
        is RubyExpirationRowBinding -> binding.root
        else -> (binding as RubyExpirationMoreBinding).root
    }
) {
    override fun onBindViewHolder(position: Int) {
        when (binding) {
            is RubyExpirationMoreBinding -> {
                // INVISIBLE, not GONE, so the row keeps its height when no further page exists.
                binding.moreText.visibility = if (!owner.owner.hasMore) View.INVISIBLE else View.VISIBLE
                // A new listener is set on every bind, so a recycled row always points at this
                // adapter.
                binding.moreText.setOnClickListener(RubyExpirationClickListener(owner, 15))
            }
            is RubyExpirationRowBinding -> {
                val fragment: Context = owner.activity
                try {
                    val item = owner.items[position] as ExpiringUserRuby
                    val c = Calendar.getInstance()
                    // A parse failure or an item of another type lands in the catch before any
                    // view is set, so the recycled row keeps its previous texts.
                    val expiringDate = DateUtil.parseDate(item.expirationDate)
                    c.setTime(expiringDate)

                    val today = Calendar.getInstance()
                    // The threshold is one day from now; anything expiring sooner, or already
                    // expired, gets a time-left label.
                    today.add(Calendar.DAY_OF_MONTH, 1)

                    if (c.before(today)) {
                        // strTsLeft receives the expiry in epoch seconds: an expiry at
                        // 1,700,000,000,000 ms is passed as 1,700,000,000.
                        binding.timeText.text = DateUtil.strTsLeft((c.timeInMillis / 1000), fragment)
                        binding.timeText.visibility = View.VISIBLE
                    } else {
                        binding.timeText.visibility = View.GONE
                    }

                    binding.dateText.text = DateUtil.getDefaultDateString(c.time)

                    binding.messageText.text = item.message

                    // Expiring rubies are shown as a deduction with a leading minus.
                    binding.rubyText.text =
                        "-" + java.lang.String.format(
                            fragment.getString(R.string.ids_renewal_00218), item.amount
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is RubyExpirationTopBinding -> {
                // When me is null the row is left as it was, with no text update and no tooltip
                // listener.
                val me = GlobalApplication.instance.dataHandler.me ?: return
                binding.rubyText.text = me.expiringRubyTotal.toString()
                // This holder, not the adapter, is the payload, because action 16 needs both the
                // question mark view and the activity.
                binding.questionMarkView.setOnClickListener(RubyExpirationClickListener(this, 16))
            }
        }
    }
}
