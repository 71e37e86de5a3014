/*
 * Sends the old and new password from the two fields to the auth handler when confirm is tapped.
 * The loading indicator is shown just before the call, and nothing in this class hides it, so
 * PasswordChangeReply, which gets this activity, handles what comes back.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import unnamed.PasswordChangeReply

/**
 * Changes the email account's password: the server takes the new one only with the current one.
 * Success closes the screen; an error shows the server's message and stays.
 */
class PasswordChangeActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_change)
        setStatusBarStyle(false)

        findViewById<ImageView>(R.id.top_left_imageview).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        findViewById<TextView>(R.id.confirm_textview).setOnClickListener {
            // Both fields are read at tap time exactly as typed, with no local check, so empty or
            // identical values are sent as they are.
            val oldPassword = findViewById<EditText>(R.id.old_password_edittext).text.toString()
            val newPassword = findViewById<EditText>(R.id.new_password_edittext).text.toString()
            showLoading()
            GlobalApplication.instance.authHandler.passwordChange(oldPassword, newPassword, PasswordChangeReply(this))
        }
    }
}
