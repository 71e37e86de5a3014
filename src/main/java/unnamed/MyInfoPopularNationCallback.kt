/*
 * Parses a JSON reply and posts the first string of data.positive to the tracker's eventLogger. A
 * null reply, a missing data object or positive array, or an empty array posts nothing.
 */
package unnamed

import org.json.JSONObject

/**
 * My page's reply to /user/popular/nation/v2 (FaceTalkHolder's kind 4): the first country of
 * data.positive (the nation where the user is most popular) goes to the popular view model; an
 * empty list posts nothing.
 */
class MyInfoPopularNationCallback(val popular: EventTracker) : JsonCallback() {
    override fun onSuccess(json: JSONObject?) {
        try {
            val data = json?.optJSONObject("data") ?: return
            val positive = data.optJSONArray("positive") ?: return
            if (positive.length() > 0) {
                // postValue lets the value reach observers on the main thread, whatever thread
                // runs this callback.
                popular.eventLogger.postValue(positive.getString(0))
            }
        } catch (e: Exception) {
            // A JSONException is printed and swallowed, so observers keep their last value.
            e.printStackTrace()
        }
    }
}
