/*
 * A screen showing the cached user's sign-in provider and email, with a back arrow and a link to
 * the unsubscribe screen. It fills the views at once, then shows loading and asks the server for
 * the profile through a callback that holds this activity.
 */
package com.quaranex.meeff.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import unnamed.AccountProfileReloadCallback
import unnamed.RestClient

/**
 * Shows how the account signs in and its email. Opening it reloads the user from the server; a
 * pending email switch (an account that must move to email sign-in) then opens the recovery screen.
 * Leaving the app (deleting the account) starts here.
 */
class AccountInfoActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_info)
        setStatusBarStyle(false)

        findViewById<ImageView>(R.id.top_left_imageview).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        findViewById<TextView>(R.id.unsubscribe_textview).setOnClickListener {
            startActivity(Intent(this, UnsubscribeActivity::class.java))
        }
        // Filled from the cached user before the request, so the screen is not blank while it
        // loads.
        showAccount()

        showLoading()
        RestClient.getMyProfile(AccountProfileReloadCallback(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made on other screens show on return.
        showAccount()
    }

    private fun showAccount() {
        // With no cached user, the views keep their layout text.
        val me = GlobalApplication.instance.dataHandler.getMe() ?: return
        // The first matching flag wins, so a user with two provider flags shows the earlier one in
        // this order; no flag falls back to email.
        val provider = when {
            me.isEmailUser -> R.string.account_info_email
            me.isGoogleUser -> R.string.account_info_google
            me.isFacebookUser -> R.string.account_info_facebook
            me.isAppleUser -> R.string.account_info_apple
            else -> R.string.account_info_email
        }
        findViewById<TextView>(R.id.account_type_textview).setText(provider)
        findViewById<TextView>(R.id.email_textview).text = me.email
    }
}
