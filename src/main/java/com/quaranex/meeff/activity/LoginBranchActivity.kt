/*
 * Runs the sign-in choice screen. It binds the layout, gets its view model, and gives each sign-in
 * button a LoginBranchClickListener with its own kind: 0 to 3 for Google, Apple, Facebook and
 * e-mail. It owns the login helpers whose results arrive through onActivityResult. It starts the
 * pager rotation on each resume and stops it on pause, and it shows login errors in a dialog.
 */
package com.quaranex.meeff.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.databinding.ActivityLoginBranchBinding
import com.quaranex.meeff.util.FacebookHandler
import com.quaranex.meeff.util.GoogleHandler
import com.quaranex.meeff.util.GoogleHandler2
import unnamed.AlertDialogBuilder
import unnamed.Dialog2
import unnamed.DialogDismissListener
import unnamed.EditDialogViews
import unnamed.LoginBranchClickListener
import unnamed.OnboardingPageRotation
import unnamed.RemoteConfig

/**
 * The login / sign-up branch: onboarding pages above one button per way in (Google, Apple,
 * Facebook, e-mail). The e-mail and registration screens return here with request code 1; a
 * successful return restarts from the splash screen, which then finds the login token.
 */
class LoginBranchActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
        const val classMarker = 0
        const val REQUEST_DIRECT_LOGIN = 1

        @JvmField
        var screenState = 0
    }

    lateinit var binding: ActivityLoginBranchBinding
    lateinit var viewModel: LoginBranchViewModel

    @JvmField
    val googleLogin = GoogleHandler()

    @JvmField
    val googleLoginV2 = GoogleHandler2()

    @JvmField
    val facebookLogin = FacebookHandler()

    // Moves the onboarding pager on every 3 seconds while the screen is shown.
    private val pageRotation = OnboardingPageRotation(this)

    fun getFeatureConfig(): RemoteConfig = GlobalApplication.instance.getRemoteConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBranchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarStyle(false)
        viewModel = ViewModelProvider(this)[LoginBranchViewModel::class.java]

        binding.googleLoginTextView.setOnClickListener(LoginBranchClickListener(this, 0.toByte()))
        binding.appleLoginTextView.setOnClickListener(LoginBranchClickListener(this, 1.toByte()))
        binding.facebookLoginTextView.setOnClickListener(LoginBranchClickListener(this, 2.toByte()))
        binding.emailLoginTextView.setOnClickListener(LoginBranchClickListener(this, 3.toByte()))

        // Back leaves the app instead of returning to the splash screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // finishAffinity finishes this activity and the activities below it in the task that
            // share its affinity.
            override fun handleOnBackPressed() = finishAffinity()
        })
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps a single pending rotation when resume runs again before the 3000 ms
        // delay ends, so the pager never advances twice per period.
        binding.viewPager.removeCallbacks(pageRotation)
        binding.viewPager.postDelayed(pageRotation, 3000L)
    }

    override fun onPause() {
        super.onPause()
        // No rotation is posted while another screen covers this one.
        binding.viewPager.removeCallbacks(pageRotation)
    }

    /**
     * Inflates the error layout and puts the message in its second view. It shows the layout in a
     * dialog with a transparent window background so the layout's own shape shows, and the first
     * view dismisses the dialog. Nothing is shown if inflation returns null.
     */
    fun showLoginError(message: String?) {
        val views = EditDialogViews.inflateLoginError(layoutInflater) ?: return
        views.second.text = message
        val builder = AlertDialogBuilder(this)
        builder.setView(views.root)
        val dialog = Dialog2(builder)
        views.first.setOnClickListener(DialogDismissListener(dialog, 20.toByte()))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to both helpers, whatever its request code.
        googleLogin.onActivityResult(requestCode, resultCode, data)
        facebookLogin.onActivityResult(requestCode, resultCode, data)
        // The loading indicator is cleared for every result, successful or not.
        hideLoading()
        if (requestCode == REQUEST_DIRECT_LOGIN && resultCode == Activity.RESULT_OK) {
            restartSplashScreen()
        }
    }
}
