package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.kr.R

/** Coroutine：聊天結果數≥3且評分日期已到（且未設為-1）時，重設計數並顯示評分對話框，使用評分、稍後兩個按鈕。 */
class RenewalDialogCoroutine2(val activity: MainActivity) {
    suspend operator fun invoke(scope: LaunchScope) {
        try {
            val chatCount = activity.prefs().getInt("chat_result_count", 0)
            val rateDate = activity.prefs().getLong("rate_app_date", 0L)

            // Shows only after at least 3 chat results and once the rate date has passed. A date
            // of -1 turns the prompt off for good, and a missing date (0) counts as already due.
            if (chatCount < 3 || rateDate == -1L || rateDate > System.currentTimeMillis()) return

            // The counter is reset before the dialog is built, so another prompt needs 3 new chat
            // results even if building the dialog throws below.
            activity.prefs().edit().putInt("chat_result_count", 0).commit()

            val dlgBinding = InfoRowBinding.inflate(activity.layoutInflater)
            val negativeButton = dlgBinding.laterButton
            val positiveButton = dlgBinding.rateButton

            val dialogBuilder = AlertDialogBuilder(activity)
            dialogBuilder.setView(dlgBinding.root)
            val dialog = BuilderDialog(dialogBuilder)

            dlgBinding.titleView.setText(R.string.ids_renewal_01039)
            positiveButton.setText(R.string.ids_renewal_01041)
            negativeButton.setText(R.string.ids_renewal_01040)

            positiveButton.setOnClickListener(DialogActionListener(dialog, activity, 5))
            negativeButton.setOnClickListener(DialogActionListener(dialog, activity, 6))

            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
