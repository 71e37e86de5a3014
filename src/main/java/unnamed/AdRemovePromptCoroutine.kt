package unnamed

import android.os.Bundle
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DateUtil
import java.util.Date

class AdRemovePromptCoroutine(val activity: MainActivity) {

    fun check() {
        val me: User? = GlobalApplication.instance.dataHandler.getMe()
        // Runs only for users that DateUtil reports as created less than one day ago.
        if (me != null && !DateUtil.isElapsedTimeInDays(me.created, 1)) {
            var adRemovePromptCount =
                activity.getAppPreferences().getLong("ad_remove_show_count", 1)
            val adRemoveLimitCount =
                activity.getConfigValues().getLong("ad_remove_show_count")
            val date = Date()
            date.time = activity.getAppPreferences().getLong("ad_remove_show_date", 0)
            // Counting and showing happen only while DateUtil reports fewer than 3 days since the
            // stored date.
            if (!DateUtil.isElapsedTimeInDays(date, 3)) {
                // On an exact match the prompt opens, the count resets to 1 and the date is set to
                // now. With a limit of 3, every third check shows it. Otherwise the count is
                // incremented. commit() writes synchronously.
                if (adRemovePromptCount == adRemoveLimitCount) {
                    adRemovePromptCount = 1
                    activity.getAppPreferences().edit()
                        .putLong("ad_remove_show_count", adRemovePromptCount)
                        .putLong("ad_remove_show_date", System.currentTimeMillis())
                        .commit()
                    activity.viewModel.open("adBlock")
                    activity.logEvent(Bundle(), "swipe_adblock_view")
                } else {
                    activity.getAppPreferences().edit().putLong(
                        "ad_remove_show_count",
                        adRemovePromptCount + 1
                    ).commit()
                }
            }
        }
    }
}
