/*
 * Appends a notice's start time in milliseconds to a comma-separated history in the activity's
 * preferences and commits it synchronously.
 */
package unnamed

import android.content.SharedPreferences
import com.quaranex.meeff.activity.NoticeActivity
import com.quaranex.meeff.model.NoticeData
import com.quaranex.meeff.util.ObscuredSharedPreferences

class SaveNoticeHistory(private val activity: NoticeActivity, private val noticeData: NoticeData) {
    fun save(): SharedPreferences.Editor {
        val prefs: ObscuredSharedPreferences = activity.getPrefs()
        val historys = mutableListOf<String>()
        val notice_history = prefs.getString("notice_history", "")
        notice_history?.split(",")?.forEach {
            // Blank pieces are dropped, so an empty stored history yields only the new entry.
            if (it.isNotEmpty())
                historys.add(it)
        }

        historys.add(noticeData.startDate.time.toString())

        val editor = prefs.edit()
        editor.putString("notice_history", historys.joinToString(","))
        editor.commit()

        return editor
    }
}
