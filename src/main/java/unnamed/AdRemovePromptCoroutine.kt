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
        // Runs only for users created at least one day ago (isElapsedTimeInDays is true while
        // fewer days have passed).
        if (me != null && !DateUtil.isElapsedTimeInDays(me.created, 1)) {
            var adRemovePromptCount =
                activity.getPrefs().getLong("ad_remove_show_count", 1)
            val adRemoveLimitCount =
                activity.remoteConfig.getLong("ad_remove_show_count")
            val date = Date()
            date.time = activity.getPrefs().getLong("ad_remove_show_date", 0)
            // Counting and showing happen only once 3 days have passed since the stored date (the
            // last prompt; 0 before the first).
            if (!DateUtil.isElapsedTimeInDays(date, 3)) {
                // On an exact match the prompt opens, the count resets to 1 and the date is set to
                // now. With a limit of 3, every third check shows it. Otherwise the count is
                // incremented. commit() writes synchronously.
                if (adRemovePromptCount == adRemoveLimitCount) {
                    adRemovePromptCount = 1
                    activity.getPrefs().edit()
                        .putLong("ad_remove_show_count", adRemovePromptCount)
                        .putLong("ad_remove_show_date", System.currentTimeMillis())
                        .commit()
                    activity.viewModel.open("adBlock")
                    activity.logAnalyticsEvent(Bundle(), "swipe_adblock_view")
                } else {
                    activity.getPrefs().edit().putLong(
                        "ad_remove_show_count",
                        adRemovePromptCount + 1
                    ).commit()
                }
            }
        }
    }
}
