/*
 * Answers FootageReportActivity's report request. Both paths first hide the loading indicator;
 * success then shows a confirm-only dialog and failure a long toast. Each path runs on the
 * activity and catches every Throwable, so a failure while showing either message is dropped
 * without a trace.
 */
package unnamed

import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.quaranex.meeff.activity.FootageReportActivity
import com.quaranex.meeff.kr.R
import org.json.JSONObject

/**
 * FootageReportActivity's reply to /tos/footage/report (split out of ResponseHandler's kind 19):
 * a dialog confirms the report and closes the screen; an error shows a toast.
 */
class FootageReportCallback(val activity: FootageReportActivity) : JsonCallback() {
    /**
     * The JSON is not read, so any successful reply counts as a sent report.
     */
    override fun onSuccess(json: JSONObject?) {
        activity.run {
            try {
                hideLoading()
                // With autoDismiss and no cancel, the only way out is the confirm button, which
                // closes the report screen.
                MaterialDialog.Builder(this)
                    .title(R.string.ids_renewal_00896)
                    .content(R.string.ids_renewal_00897)
                    .positiveText(R.string.btn_confirm)
                    .positiveColorRes(R.color.meeffholo_color)
                    .autoDismiss(true)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .onPositive { _, _ -> finish() }
                    .show()
            } catch (_: Throwable) {}
        }
    }

    override fun onError(code: Int, json: JSONObject?) {
        activity.run {
            try {
                hideLoading() // hide loading dialog
                // Unlike success, nothing here finishes the activity, so the report screen stays
                // open.
                Toast.makeText(this, R.string.ids_renewal_00900, Toast.LENGTH_LONG).show()
            } catch (_: Throwable) {}
        }
    }
}
