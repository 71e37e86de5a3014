/*
 * Opens the app: builds fresh app-wide handlers, asks for fine-location permission, then calls the
 * server's init and routes to the main screen or to login. onCreate installs new handler instances
 * on GlobalApplication and reads the tab indexes and launch URI from the intent. onResume either
 * requests location, with a rationale dialog when Android wants one, or, once location is granted,
 * calls requestInit. On success, requestInit stores the clock offset, picks the next screen and
 * finishes this one. A denied location request or a fake-location report closes the activities
 * with finishAffinity.
 */
package com.quaranex.meeff.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.AnswerQueueHandler
import com.quaranex.meeff.util.ChatHandler
import com.quaranex.meeff.util.DataHandler
import com.quaranex.meeff.util.ExploreHandler
import com.quaranex.meeff.util.LocationHandler
import com.quaranex.meeff.util.LoungeHandler
import com.quaranex.meeff.util.VisitorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.ActivitySplashBinding
import unnamed.AlertDialogBuilder
import unnamed.ErrorReporter5
import unnamed.Dialog2
import unnamed.DialogOneButtonBinding
import unnamed.JsonCallback

class SplashActivity : BaseActivity(), LocationHandler.OnFakeLocationDetectedListener {

    /**
     * Its result callback only checks POST_NOTIFICATIONS and shows a toast if that permission is
     * still denied.
     */
    var permissionLauncher : ActivityResultLauncher<Intent>? = null
    /**
     * URI forwarded to MainActivity as launchUri; cleared once it has been forwarded.
     */
    var pendingUri : Uri? = null
    /**
     * Tab indexes from the launching intent, -1 when absent; navigateToMain forwards them.
     */
    var firstTabIndex = 0
    var secondTabIndex = 0

    /**
     * Opens the login branch with CLEAR_TOP and no animation. The success path finishes this
     * screen afterwards, but onAuthRequired does not.
     */
    private fun navigateToLogin() {
        startActivity(Intent(this@SplashActivity, LoginBranchActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        })
        overridePendingTransition(0, 0)
    }

    private fun navigateToMain() {
        // The page stored by authHandler is the default tab; firstTabIndex replaces it whenever it
        // is 0 or more.
        var index = GlobalApplication.instance.authHandler.getLastPage(this)

        startActivity(Intent(this@SplashActivity, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            try {
                val cmd = intent.getStringExtra("cmd")
                // A voicebloomPush command forces tabs 1 and 0 and the voice bloom URI, and the
                // extra is removed from this activity's intent.
                if (!TextUtils.isEmpty(cmd) && "voicebloomPush" == cmd) {
                    firstTabIndex = 1
                    secondTabIndex = 0
                    pendingUri = Uri.parse("meeff://voice_bloom_main")
                    intent.removeExtra("cmd")
                }
                // Example: with no tab extras, firstTabIndex is -1, so index stays the stored
                // page. If that page is 0, no tab extras are sent at all; secondTabIndex is sent
                // only alongside a positive index.
                if (firstTabIndex >= 0) {
                    index = firstTabIndex
                }
                if (index > 0) {
                    putExtra("firstTabIndex", index)
                    putExtra("secondTabIndex", secondTabIndex)
                }
                // A pending URI is sent as launchUri; otherwise the SplashActivity flag is set
                // instead, so exactly one of the two is present.
                pendingUri?.let { uri ->
                    putExtra("launchUri", uri)
                    pendingUri = null
                } ?: putExtra("SplashActivity", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        overridePendingTransition(0, 0)
    }

    companion object {
        /**
         * Request code shared by both location requests and checked in onRequestPermissionsResult.
         */
        private const val LOCATION_REQ_ID = 9001
    }

    val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate. The exit listener removes the
        // splash view at once, with no exit animation.
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarStyle(false)
        splashScreen.setOnExitAnimationListener { it.remove() }

        onBackPressedDispatcher.addCallback(this@SplashActivity, object:OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                finish()
            }
        })

        permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (ContextCompat.checkSelfPermission(this@SplashActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
                Toast.makeText(this@SplashActivity, getString(R.string.ids_renewal_00980), Toast.LENGTH_LONG).show()
        }

        // Each launch replaces the app-wide handlers with new instances; the old answer queue is
        // cleared before its replacement is created.
        GlobalApplication.instance.run {
            dataHandler = DataHandler(this)
            exploreHandler = ExploreHandler()
            loungeHandler = LoungeHandler()
            chatHandler = ChatHandler()
            visitorHandler= VisitorHandler()

            answerQueueHandler?.clearQueue()
            answerQueueHandler = AnswerQueueHandler()
        }

        // A data URI, if present, becomes pendingUri. Any failure while reading the intent is
        // ignored.
        try {
            intent?.run {
                firstTabIndex = getIntExtra("firstTabIndex", -1)
                secondTabIndex = getIntExtra("secondTabIndex", -1)
                data?.let { pendingUri = it }
            }
        } catch (_: Throwable) {
        }
    }

    override fun onPause() {
        super.onPause()

        // Paired with the registration in onResume, so fake-location reports reach this screen
        // only while it is in front.
        GlobalApplication.instance.locationHandler.unregisterFakeLocationDetectedListener(this)
    }

    override fun onResume() {
        super.onResume()
        GlobalApplication.instance.locationHandler.registerFakeLocationDetectedListener(this)

        // Runs on every resume, so coming back from the permission prompt or from settings checks
        // again; init starts only once fine location is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // When Android asks for a rationale, a non-cancellable one-button dialog explains it
            // and its button makes the request; otherwise the request is made at once.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                try {
                    val dialogBinding = DialogOneButtonBinding.inflate(layoutInflater)
                    val builder = AlertDialogBuilder(this)
                    builder.setView(dialogBinding.root)
                    val dialog = Dialog2(builder)
                    dialogBinding.messageText.setText(R.string.ids_renewal_01017)
                    dialogBinding.confirmButton.setOnClickListener {
                        dialog.dismiss()
                        ActivityCompat.requestPermissions(
                            this@SplashActivity,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            LOCATION_REQ_ID)
                    }
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setCancelable(false)
                    dialog.show()
                } catch (e: IllegalStateException) {
                    // The failure result is created and discarded, so a dialog that cannot be
                    // shown is skipped without notice.
                    Result.failure<Unit>(e)
                }
            } else
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQ_ID)
        }else {
            GlobalApplication.instance.let{
                // Taken just before the request. serverTimeDiff is local time minus server_now:
                // 1,000,000 local and 999,400 server give 600, and a missing server_now gives 0.
                val timestamp = System.currentTimeMillis()

                requestInit(object : JsonCallback() {
                    override fun onSuccess(data: JSONObject?) {
                        it.serverTimeDiff = timestamp - (data?.optLong("server_now", timestamp) ?: timestamp)
                        if (it.authHandler.canLogin()) {
                            navigateToMain()
                        } else{
                            navigateToLogin()
                        }

                        // Runs after either route, so this screen leaves the back stack.
                        finish()
                    }

                    // Only a badServer exception is recorded; the screen stays, and the next
                    // onResume tries again.
                    override fun onError(responseCode: Int, data: JSONObject?) {
                        ErrorReporter5.getInstance().recordException(RuntimeException("badServer"))
                    }
                })
            }
        }
    }

    /**
     * The login token is cleared before the login screen opens.
     */
    override fun onAuthRequired() {
        GlobalApplication.instance.authHandler.clearLoginToken()
        navigateToLogin()
    }

    override fun onFakeLocationDetected() {
        // Runs on the main dispatcher and closes this screen together with the activities below it
        // that share its affinity.
        lifecycleScope.launch(Dispatchers.Main) {
            finishAffinity()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the request is interrupted, is ignored.
        if(grantResults.isEmpty())
            return

        // A denial shows the rationale text plus a second message, opens the app settings and
        // closes the activities, so the app does not go on without fine location.
        if(LOCATION_REQ_ID == requestCode && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, getString(R.string.ids_renewal_01017) + " ${getString(R.string.ids_renewal_00978)}", Toast.LENGTH_LONG).show()

            openAppSettings()

            finishAffinity()
        }
    }
}
