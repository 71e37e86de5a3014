/*
 * Sets the text through runOnUiThread, so it lands on the main thread whatever thread calls
 * onResult; a null address leaves the line unchanged.
 */
package unnamed

import com.quaranex.meeff.activity.ExploreFilterActivity
import com.quaranex.meeff.util.LocationHandler

/** The explore filter's location line: shows the looked-up address of the location explore uses. */
class AddressCallback(val activity: ExploreFilterActivity) : LocationHandler.GeoAddressListener {
    override fun onResult(address: String?) {
        if (address == null) return
        activity.runOnUiThread { activity.binding.locationTextview.text = address }
    }
}
