/*
 * Shows the visitor free-item promotion dialog at most once per calendar day while the visitor
 * dashboard is active. The last show time is kept in the fragment's preferences. The dialog is
 * built once, held in the fragment's reportDialog, and shown only if it is not already visible.
 * Any exception is printed and swallowed.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import java.util.Calendar

class VisitorPromotionDialogTask(val fragment: VisitorDashboardFragment) {
    suspend operator fun invoke(scope: TaskScope) {
        try {
            if (GlobalApplication.instance.visitorHandler.isActivatedVisitorDashboard) {
                val calendar = Calendar.getInstance()
                calendar.setTimeInMillis(fragment.prefs().getLong("visitor_free_item_promotion_show_date", 0))

                val currentCalendar = Calendar.getInstance()
                // Only the day of year is compared: last shown on day 45 with today also day 45
                // means no dialog; when nothing is stored, the default 0 is used.
                val isSameDay = calendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)

                if (!isSameDay) {
                    // Saved with a synchronous commit before the dialog is built, so a failure
                    // below still counts as today's showing.
                    fragment.prefs().edit().putLong("visitor_free_item_promotion_show_date", System.currentTimeMillis()).commit()

                    if (fragment.reportDialog == null) {
                        val expiredDateStr = GlobalApplication.instance.remoteConfig.getString("visitor_free_item_promotion_date")
                        val binding = DialogVisitorTicketPromotionBinding.inflate(fragment.layoutInflater)
                        val alertDialogBuilder = AlertDialogBuilder(fragment.requireActivity())
                        alertDialogBuilder.setView(binding.getRoot())
                        fragment.reportDialog = Dialog2(alertDialogBuilder)
                        // The promotion end date from remote config is formatted into the dialog
                        // text.
                        binding.contentTextview.setText(String.format(fragment.getString(R.string.ids_renewal_01209), expiredDateStr))
                        binding.confirmTextview.setOnClickListener(ProfileViewClickListener(fragment, 3.toByte()))

                        // A transparent window background leaves only the inflated layout's own
                        // background visible.
                        fragment.reportDialog?.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }

                    if (!fragment.reportDialog!!.isShowing()) {
                        fragment.reportDialog!!.show()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
