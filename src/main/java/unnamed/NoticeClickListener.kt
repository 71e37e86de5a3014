/*
 * Handles the notice screen's buttons, choosing behaviour from the action byte given at
 * construction. Action 0 just closes the screen, and action 1 first stores a timestamp for the
 * start of the next day under main_notice_skip_today_ms. Any other action opens the call-to-action
 * link of the notice page currently shown. The link's scheme may be rewritten before the view
 * intent is started. Every path ends by going back through the activity's back dispatcher.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.quaranex.meeff.activity.MainNoticeActivity
import com.quaranex.meeff.model.MainNoticeData
import java.util.Calendar

class NoticeClickListener(
    val activity: MainNoticeActivity,
    val action: Byte
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0.toByte() -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1.toByte() -> {
                // The date rolls forward one day, and hour, minute and second are zeroed; called
                // any time on the 5th, this yields 00:00:00 on the 6th in local time. The
                // millisecond field is left as read.
                val skipUntilMs = Calendar.getInstance().apply {
                    add(Calendar.DATE, 1)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                }.timeInMillis

                val editor = activity.getPrefs().edit()
                // commit writes synchronously, so the timestamp is stored before the screen
                // closes.
                editor.putLong("main_notice_skip_today_ms", skipUntilMs).commit()

                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // A failed cast, an out-of-range page index or an unhandled intent is only
                // printed, and the screen still closes below.
                try {
                    val vpData = activity.viewBinding.viewPager as ViewPager2
                    val vpCurrentItem = vpData.getCurrentItem()
                    val adapter = activity.noticeAdapter
                    // The page index selects the adapter item, so the link belongs to the visible
                    // notice.
                    val item = adapter.items.get(vpCurrentItem) as MainNoticeData
                    // Route the generic scheme to the scheme of the screen named in the link
                    val intent = if (item.cta.contains("notice", false)) {
                        Intent(Intent.ACTION_VIEW, Uri.parse(item.cta.replace("meeff://", "meeffnotice://", false)))
                    } else {
                        if (item.cta.contains("eventlist", false)) {
                            Intent(Intent.ACTION_VIEW, Uri.parse(item.cta.replace("meeff://", "meeffevent://", false)))
                        } else {
                            if (item.cta.contains("main", false)) {
                                Intent(Intent.ACTION_VIEW, Uri.parse(item.cta.replace("meeff://", "meeffmain://", false)))
                            } else {
                                // Links matching none of the words are opened unchanged.
                                Intent(Intent.ACTION_VIEW, Uri.parse(item.cta))
                            }
                        }
                    }
                    activity.startActivity(intent)
                } catch (exc : java.lang.Exception) {
                    exc.printStackTrace()
                }
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
