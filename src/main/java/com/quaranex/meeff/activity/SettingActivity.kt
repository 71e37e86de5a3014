/*
 * Wires each settings row to a SettingsClickListener whose second argument, 0 to 7, selects the
 * action. The visible state lives in refreshSettingViews, which runs once at creation and is
 * public so it can run again after an action changes the session or the account.
 */
package com.quaranex.meeff.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.util.DeviceInfo
import unnamed.SettingBinding
import unnamed.SettingsClickListener

/**
 * The settings screen of My page: account info, pending devices, password change (email accounts
 * only), alarms, terms, the app version with its update check, and logout.
 */
class SettingActivity : BaseActivity() {

    companion object {
        // Read by the click listeners before they act; it only makes sure this class is loaded.
        @JvmField
        var initMarker = 0
    }

    /** The log tag SettingsClickListener reports a failed logout under. */
    @JvmField
    val tag = "SettingActivity"

    val binding: SettingBinding by lazy { SettingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarStyle(false)

        // The row-to-number pairing here alone decides each tap's action, so swapping two numbers
        // swaps the behaviour of those rows.
        binding.topLeftImageview.setOnClickListener(SettingsClickListener(this, 0))
        binding.accountInfoTextview.setOnClickListener(SettingsClickListener(this, 1))
        binding.pendingDeviceTextview.setOnClickListener(SettingsClickListener(this, 2))
        binding.passwordChangeTextview.setOnClickListener(SettingsClickListener(this, 3))
        binding.alarmTextview.setOnClickListener(SettingsClickListener(this, 4))
        binding.serviceInfoTextview.setOnClickListener(SettingsClickListener(this, 5))
        binding.versionLayout.setOnClickListener(SettingsClickListener(this, 6))
        binding.logoutTextview.setOnClickListener(SettingsClickListener(this, 7))
        refreshSettingViews()
    }

    /**
     * Shows the password change only to email accounts, and the installed app version. After a
     * finished logout (the reply's refresh) there is no session: its screens close and the app
     * starts over from the splash screen, as leaving does.
     */
    fun refreshSettingViews() {
        // The session check comes first, so the views below are never filled while signed out.
        if (!GlobalApplication.instance.authHandler.isLoggedIn) {
            // CLEAR_TOP together with finishAffinity closes this screen and the others in its task
            // below it before the splash screen starts fresh.
            startActivity(Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finishAffinity()
            return
        }
        val me = GlobalApplication.instance.dataHandler.getMe()
        // A missing cached user hides the email section just as a non-email account does.
        binding.emailAccountLayout.visibility = if (me != null && me.isEmailUser) View.VISIBLE else View.GONE
        binding.appVersionTextview.text = DeviceInfo.appVersion()
    }
}
