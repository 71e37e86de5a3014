/*
 * Runs Google sign-in for an Activity and reports the chosen account or a failure to a listener.
 * tryLogin must be called first: it stores the listener and, on a background coroutine, builds a
 * client asking for email, id and an ID token. It then signs out and starts the sign-in screen on
 * the main thread with RC_SIGN_IN. The host activity must forward its onActivityResult here, where
 * the account is read from the returned intent and one listener method is called for that request
 * code.
 */
package com.quaranex.meeff.util

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.quaranex.meeff.kr.R
import unnamed.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoogleHandler {
    interface GoogleHandlerListener {
        fun onGoogleHandlerResult(result : GoogleSignInAccount?)
        fun onGoogleHandlerError()
    }

    /**
     * Set by tryLogin and kept afterwards; a later tryLogin replaces it, and results arriving
     * before any tryLogin reach no one.
     */
    private var googleHandlerListener : GoogleHandlerListener? = null

    companion object {
        const val RC_SIGN_IN = 1104
        const val TAG = "GoogleHandler"
    }

    fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        ErrorReporter.getInstance().log("[Google Login] onActivityResult requestCode : $requestCode")
        ErrorReporter.getInstance().log("[Google Login] onActivityResult resultCode : $resultCode")
        // Other request codes are ignored, so the activity can forward all its results here.
        if (requestCode == RC_SIGN_IN) {
            if (resultCode != Activity.RESULT_OK) {
                googleHandlerListener?.onGoogleHandlerError()
                return
            }
            try {
                val task = GoogleSignIn
                    .getSignedInAccountFromIntent(data)
                // getResult throws ApiException when the task failed; the catch records it and
                // control falls through to onGoogleHandlerError.
                val result = task.getResult(ApiException::class.java)
                googleHandlerListener?.onGoogleHandlerResult(result)
                return
            } catch (e : Exception) {
                ErrorReporter.getInstance().recordException(e)
            }
            googleHandlerListener?.onGoogleHandlerError()
        }
    }

    fun tryLogin(activity : Activity, listener : GoogleHandlerListener?) {
        googleHandlerListener = listener

        CoroutineScope(Job() + Dispatchers.Default).launch {
            try {
                // Configure Google Sign In
                val gso =
                    GoogleSignInOptions.DEFAULT_SIGN_IN.let {
                        GoogleSignInOptions.Builder(it)
                            .requestEmail()
                            .requestId()
                            .requestIdToken(activity.getString(R.string.default_web_client_id))
                            .build()
                    }
                // Google Sign In Client
                val googleClient = GoogleSignIn.getClient(activity, gso)

                // Clears any account already signed in on this client before the chooser opens.
                googleClient.signOut()

                // The sign-in screen is started from the main thread
                withContext(Dispatchers.Main) {
                    val signInIntent = googleClient.signInIntent
                    activity.startActivityForResult(signInIntent, RC_SIGN_IN)
                }
            } catch (e : Exception) {
                ErrorReporter.getInstance().recordException(e)
            }
        }
    }
}
