/*
 * Handles the reply to a server time request made by the splash screen. On success it stores the
 * local clock's offset from server time on the application object. It then either logs in with a
 * LoginCallback or, when login is not possible, launches BiddingCoroutine in the activity's
 * lifecycle scope. On error it branches on the reply's errorCode: an unsupported platform gets a
 * blocking dialog, a required update goes through the update manager, and any other code shows a
 * toast.
 */
package unnamed

import android.widget.Toast
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.SplashActivity
import com.quaranex.meeff.kr.R
import org.json.JSONObject

class SplashTimeSyncCallback(
    val application: GlobalApplication,
    val requestStartMillis: Long,
    val activity: SplashActivity,
) : JsonCallback() {
    override fun onSuccess(response: JSONObject?) {
        try {
            if (response == null)
                return

            // Read right after the reply arrives, e.g. start 1000, finish 1200 and ts 900 give a
            // midpoint of 1100 and an offset of 200; a missing ts reads as 0.
            val requestFinishMillis = System.currentTimeMillis()
            val serverTimestampMillis = response.optLong("ts")

            // Local clock offset against the server, taken at the midpoint of the request
            application.startTimeMillis =
                (((requestStartMillis + requestFinishMillis) / 2) - serverTimestampMillis)

            // The offset is stored before either branch runs, so login and bidding both start with
            // it set.
            if (application.authHandler.canLogin()) {
                val listener = LoginCallback(activity)
                GlobalApplication.instance.authHandler.login(null, null, null, listener)
            } else {
                CoroutineLauncher.launch(
                    activity.lifecycleCoroutineScope(),
                    block = BiddingCoroutine(activity)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(code: Int, response: JSONObject?) {
        // A null error body does nothing at all.
        response?.let {
            val activity = this.activity
            val errorCode = it.optString("errorCode")
            val errorMessage = it.optString("errorMessage")

            try {
                when (errorCode) {
                    "UnsupportedPlatform" -> {
                        try {
                            val dialogBuilder = AlertDialogBuilder(activity)

                            dialogBuilder.setMessage(errorMessage + activity.getString(R.string.ids_renewal_00978))
                            dialogBuilder.setConfirmButton(R.string.btn_confirm)
                            dialogBuilder.alertListener = SplashResultListener(activity)
                            // Neither back press nor an outside touch dismisses it, so the user
                            // must go through SplashResultListener.
                            dialogBuilder.cancelable = false
                            dialogBuilder.canceledOnTouchOutside = false
                            dialogBuilder.show()
                        } catch (e: Exception) {
                            // If the dialog can't be built or shown, the whole task is finished
                            // instead.
                            activity.finishAffinity()
                        }
                    }

                    "UpdateRequired" -> {
                        val appUrl = it.optString("url")

                        try {
                            val appUpdateManager = UpdateManagerProvider.create(activity.applicationContext)
                            val appUpdateInfoTask = appUpdateManager.fetchUpdateInfo()

                            appUpdateInfoTask.addOnSuccessListener(
                                UpdateCheckSuccessListener(activity, appUpdateManager, appUrl, errorMessage)
                            )
                        } catch (e: Exception) {
                            // If the update manager throws, the coroutine is handed the message
                            // and url directly.
                            CoroutineLauncher.launch(
                                activity.lifecycleCoroutineScope(),
                                block = CoroutineLambda(activity, errorMessage, appUrl)
                            )
                        }
                    }

                    else -> Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
