/*
 * A no-argument function object. Each call builds and shows a new CustomLocationSaleDialog for the
 * activity, passing true and null, so every call makes its own dialog.
 */
package unnamed

import com.quaranex.meeff.activity.MainActivity

/**
 * The main screen's answer to a promotion popup; kind 18 is the custom location discount
 * (LocationDiscountDialog's next): the custom location sale opens at its 50% prices.
 */
class MainActivityAction(private val activity: MainActivity, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        CustomLocationSaleDialog(activity, true, null).show()
    }
}
