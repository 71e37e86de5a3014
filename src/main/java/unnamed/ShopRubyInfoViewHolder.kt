/*
 * Listeners are set on each bind. onUpdateViewHolder only rewrites the balance, so it can run
 * repeatedly without rebuilding listeners.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.model.BaseViewHolder

/**
 * The shop's ruby row (ShopAdapter's view type 0): the balance, and the ruby pages
 * (ShopMenuClickListener: recharge 9, history 10, expiring rubies 11).
 */
class ShopRubyInfoViewHolder(val adapter: ShopAdapter, val binding: ShopRubyInfoBinding) : BaseViewHolder(binding.root) {

    override fun onBindViewHolder(position: Int) {
        binding.recharge.setOnClickListener(ShopMenuClickListener(adapter, 9))
        binding.history.setOnClickListener(ShopMenuClickListener(adapter, 10))
        binding.expire.setOnClickListener(ShopMenuClickListener(adapter, 11))
        onUpdateViewHolder()
    }

    override fun onUpdateViewHolder() {
        val me = GlobalApplication.instance.dataHandler.me ?: return
        // Shown as a bare integer with no format string. For example, 120 rubies appear as 120.
        binding.ruby.text = me.ruby.toString()
    }
}
