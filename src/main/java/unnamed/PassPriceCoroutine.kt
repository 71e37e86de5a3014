/*
 * Looks up an address for the filter screen. It uses the custom location when the current user's
 * custom-location item is valid and a custom location is set, and otherwise the last known
 * location. The callback receives null when neither location exists or any step throws.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ExploreFilterActivity

suspend fun PassPriceCoroutine(activity: ExploreFilterActivity) {
    val addressCallback = AddressCallback(activity)

    try {
        val locationHandler = GlobalApplication.instance.locationHandler
        val customLocation = locationHandler.getCustomLocation()
        val lastLocation = locationHandler.getLastLocation()

        if (GlobalApplication.getCurrentUser().isItemCustomLocationValid() && customLocation != null) {
            locationHandler.getAddress(customLocation.latitude, customLocation.longitude, addressCallback)
        } else if (lastLocation != null) {
            locationHandler.getAddress(lastLocation.getLatitude(), lastLocation.getLongitude(), addressCallback)
        } else {
            addressCallback.onResult(null)
        }
    } catch (e: Exception) {
        addressCallback.onResult(null)
    }

    return
}
