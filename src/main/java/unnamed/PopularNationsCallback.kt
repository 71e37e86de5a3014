/*
 * Handles the popular-countries reply for UserPopularActivity. Both outcomes first call
 * reloadState. On success, up to three slots get a flag and a localized country name from
 * data.positive, the heading follows the count, the subtitle names the first country in a randomly
 * picked label, and the main and empty layouts are toggled. A null response or missing data leaves
 * the views untouched; any exception while filling is printed and swallowed.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.UserPopularActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.LocaleHandler
import org.json.JSONArray
import org.json.JSONObject

/**
 * UserPopularActivity's reply to /user/popular/nation/v2 (split out of ApiResponseDispatcher's kind
 * 22): fills the three country slots from data.positive, or shows the empty view.
 */
class PopularNationsCallback(val target: UserPopularActivity) : JsonCallback() {
    override fun onSuccess(response: JSONObject?) {
        // run makes the activity the receiver, so binding, getString and labelResIds below are the
        // activity's.
        target.run {
            reloadState()
            try {
                val localeHandler: LocaleHandler = GlobalApplication.instance.localeHandler
                val data = response?.optJSONObject("data")
                data?.let {
                    // A missing positive array counts as empty and leads to the empty view.
                    val countryArray = it.optJSONArray("positive") ?: JSONArray()
                    val frames = arrayOf(binding.mostLayout1, binding.mostLayout2, binding.mostLayout3)
                    val flags = arrayOf(binding.mostFlag1, binding.mostFlag2, binding.mostFlag3)
                    val names = arrayOf(binding.mostCountry1, binding.mostCountry2, binding.mostCountry3)

                    // picks one of the six label strings for the top country
                    val randomIndex = (6.0 * Math.random()).toInt()
                    if (countryArray.length() > 0) {
                        binding.mostMainLayout.visibility = View.VISIBLE
                        // The heading depends on how many countries came back: more than
                        // two, exactly two, or one.
                        binding.mostTitle.text = if (countryArray.length() > 2) getString(R.string.ids_renewal_00397)
                        else if (countryArray.length() > 1) getString(R.string.ids_renewal_00665)
                        else getString(R.string.ids_renewal_00663)

                        // Only three slots exist; with five countries the last two are
                        // ignored, with one country slots 1 and 2 are hidden.
                        for (i in 0 until frames.size) {
                            if (i < countryArray.length()) {
                                // A failure on any element jumps to the outer catch, leaving the
                                // earlier slots filled and the later ones as they were.
                                val countryCode = countryArray.getString(i)
                                val countryName = localeHandler.getCountryName(countryCode)
                                frames[i].visibility = View.VISIBLE
                                // The flag is set as a background, looked up from the country code
                                // by DynamicResFinder.
                                flags[i].setBackgroundResource(DynamicResFinder.getFlagResource(this, countryCode))
                                names[i].text = countryName
                                // randomIndex is in 0 to 5 because Math.random is below 1.0, so
                                // labelResIds needs at least six entries.
                                if (i == 0) binding.mostSubtitle.text = String.format(getString(labelResIds[randomIndex]), countryName)
                            } else {
                                frames[i].visibility = View.GONE
                            }
                        }
                    } else {
                        binding.mostMainLayout.visibility = View.GONE
                    }
                    // The empty-state view is the inverse of the country list: shown only
                    // when no country arrived.
                    binding.emptyLayout.visibility = if (countryArray.length() > 0) View.GONE else View.VISIBLE
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    override fun onError(statusCode: Int, response: JSONObject?) {
        // An error only resets the loading state; the country views keep what they showed before.
        target.reloadState()
    }
}
