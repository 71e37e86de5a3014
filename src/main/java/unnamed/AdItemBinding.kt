package unnamed

import android.view.View

/**
 * The views of one ad row (ao_feed_item, ao_list_item or ao_brand_list_item) in the slots
 * AdListAdapter fills: each layout puts its own widget in each slot (see onCreateViewHolder).
 */
class AdItemBinding(
    @JvmField val root: View,
    @JvmField val firstView: View,
    @JvmField val secondView: View,
    @JvmField val thirdView: View,
    @JvmField val fourthView: View,
    @JvmField val subtitleView: View,
    @JvmField val sixthView: View,
    @JvmField val seventhView: View,
)
