/*
 * Passes the JSON, which may be null, straight to User's constructor and stores the result as the
 * handler's current user through setMe.
 */
package unnamed

import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DataHandler
import org.json.JSONObject

/** The one member of the R8-merged StringUtil that the app calls (IabReceiptCallback): the server's user becomes the current one. */
fun setMeFromJson(json: JSONObject?, handler: DataHandler) {
    handler.setMe(User(json))
}
