/*
 * Binds face talk history rows for FaceTalkHistoryAdapter and turns an entry's created date into a
 * label: one string for today, another for yesterday, otherwise a month-and-day format. Dates are
 * compared through Calendar in the default time zone, and any failure yields "?".
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.feature.facetalk.model.FaceTalkHistory
import com.quaranex.meeff.kr.R
import java.util.Calendar

class HistoryViewHolder(val owner: FaceTalkHistoryAdapter, val binding: HistoryBinding) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Formats the created date relative to today and yesterday, otherwise as month and day.
     */
    @Suppress("ReplaceGetOrSet")
    fun formatCreated(history: FaceTalkHistory): String {
        val context: Context = owner.activity
        try {
            // currentTime vs the created Date
            val now = Calendar.getInstance()
            val created = Calendar.getInstance()
            // A null created date throws here and lands in the catch, so the method returns "?".
            created.time = history.created!!
            val yesterday = Calendar.getInstance()
            // Subtracting through Calendar rolls over month and year ends: on January 1, yesterday
            // holds the previous year and its last day of year.
            yesterday.add(Calendar.DAY_OF_MONTH, -1)

            val nowYear = now[Calendar.YEAR]
            val nowDayOfYear = now[Calendar.DAY_OF_YEAR]
            val createdYear = created[Calendar.YEAR]
            // Calendar.MONTH counts from zero, hence createdMonth + 1 in the format call.
            val createdMonth = created[Calendar.MONTH]
            val createdDay = created[Calendar.DAY_OF_MONTH]
            val createdDayOfYear = created[Calendar.DAY_OF_YEAR]
            val yesterdayYear = yesterday[Calendar.YEAR]
            val yesterdayDayOfYear = yesterday[Calendar.DAY_OF_YEAR]
            return if (createdYear == nowYear && createdDayOfYear == nowDayOfYear) {
                context.getString(R.string.ids_renewal_00136)
            } else if (createdYear == yesterdayYear && createdDayOfYear == yesterdayDayOfYear) {
                context.getString(R.string.ids_renewal_00137)
            } else String.format(
                context.getString(R.string.ids_renewal_00138), createdMonth + 1, createdDay
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return "?"
    }
}
