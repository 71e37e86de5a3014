/*
 * onBindViewHolder sets the price from the adapter's ShopData at this position, then calls
 * onUpdateViewHolder. onUpdateViewHolder can also run alone, and it reads the current user to
 * choose the status and the tap kind.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.ShopData
import com.quaranex.meeff.model.User

/**
 * An item row of the shop (ShopAdapter's view types 6 to 9 and 12): the price in rubies, the
 * validity line while the user holds the item, and the tap that opens the item (ShopMenuClickListener:
 * custom location 1 while held, else 2; cross filter 0; explore block 3; explore history 5 while
 * held, else 6). The visitor row has no tap of its own.
 */
class ShopItemRowViewHolder(val adapter: ShopAdapter, val binding: ShopItemRowBinding, val viewType: Int) :
    BaseViewHolder(binding.root) {

    override fun onBindViewHolder(position: Int) {
        val data = adapter.list[position] as ShopData
        binding.price.text = adapter.activity.getString(R.string.ids_renewal_00218, data.price)
        onUpdateViewHolder()
    }

    override fun onUpdateViewHolder() {
        // With no current user, the status and listener keep what an earlier bind left.
        val me: User = GlobalApplication.instance.dataHandler.me ?: return
        val held = when (viewType) {
            6 -> me.isItemCustomLocationValid
            7 -> me.isItemCrossFilterValid
            8 -> me.isItemExploreBlockValid
            9 -> me.isItemHistoryValid
            else -> me.visitorItem != null
        }
        binding.status.visibility = if (held) View.VISIBLE else View.GONE
        // Example: view type 9 with the history item held gives kind 5, and gives 6 when it is not
        // held. Any type outside 6 to 9 gives null.
        val kind = when (viewType) {
            6 -> if (held) 1 else 2
            7 -> 0
            8 -> 3
            9 -> if (held) 5 else 6
            else -> null
        }
        // A null kind sets a null listener, which clears any listener a recycled row carried.
        binding.root.setOnClickListener(kind?.let { ShopMenuClickListener(adapter, it.toByte()) })
    }
}
