/*
 * Runs a Google ID-token sign-in through the Android Credential Manager and reports the outcome to
 * a listener supplied by the caller. tryLogin stores the listener, builds a request holding a
 * single GetGoogleIdOption and awaits getCredential in a coroutine started with
 * DefaultDispatchers.Default. Outcomes are delivered inside DefaultDispatchers.Main. A returned
 * credential goes through handleSignIn, a NoCredentialException asks the listener to add an
 * account, and any other GetCredentialException reports an error.
 */
package com.quaranex.meeff.util

import android.app.Activity
import com.quaranex.meeff.kr.R
import unnamed.CoroutineLauncher
import unnamed.CoroutineScopeBuilder
import androidx.credentials.CredentialManager
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.CustomCredential
import unnamed.DefaultDispatchers
import unnamed.ErrorReporter
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import unnamed.JobFactory
import androidx.credentials.exceptions.NoCredentialException

class GoogleHandler2 {
    /**
     * Each tryLogin call replaces any earlier listener. While it is null, every callback below is
     * skipped.
     */
    private var googleHandlerListener: GoogleHandlerListener? = null

    interface GoogleHandlerListener {
        fun onGoogleHandlerResult(result: GoogleIdTokenCredential)
        fun onGoogleHandlerError()
        fun onAddGoogleAccount()
    }

    fun handleSignIn(result: GetCredentialResponse) {
        // Handle the successfully returned credential.
        val credential = result.credential

        // A non-custom credential reports an error. A CustomCredential of any other type produces
        // no callback at all.
        when (credential) {
            // GoogleIdToken credential
            is CustomCredential -> {
                // Other custom credential types are ignored.
                if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    try {
                        // If the credential data is malformed, createFrom throws
                        // GoogleIdTokenParsingException, and that becomes onGoogleHandlerError.
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        googleHandlerListener?.onGoogleHandlerResult(googleIdTokenCredential)
                    } catch (e: GoogleIdTokenParsingException) {
                        googleHandlerListener?.onGoogleHandlerError()
                    }
                }
            }
            else -> {
                // Catch any unrecognized credential type here.
                googleHandlerListener?.onGoogleHandlerError()
            }
        }
    }

    fun tryLogin(activity: Activity, listener: GoogleHandlerListener?) {
        googleHandlerListener = listener

        CoroutineLauncher.launch(CoroutineScopeBuilder.create(JobFactory.create() + DefaultDispatchers.Default)) {
            try {
                val credentialClient = CredentialManager.create(activity)

                val serverClientId = activity.getString(R.string.default_web_client_id)
                // The web client id read from resources must be non-empty; if it is empty, the
                // attempt stops before any request is made.
                require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
                val googleIdOption = GetGoogleIdOption.Builder().setServerClientId(serverClientId).build()
                val request = GetCredentialRequest(ArrayList<GetGoogleIdOption>().apply { add(googleIdOption) }.toList())

                // Suspends until an account is chosen or the request fails. The activity is passed
                // as the context for the system chooser.
                val result = credentialClient.getCredential(activity, request)
                CoroutineLauncher.withContext(DefaultDispatchers.Main) {
                    handleSignIn(result)
                }
            } catch (ex: GetCredentialException) {
                CoroutineLauncher.withContext(DefaultDispatchers.Main) {
                    when (ex) {
                        is NoCredentialException -> {
                            googleHandlerListener?.onAddGoogleAccount()
                        }
                        else -> {
                            googleHandlerListener?.onGoogleHandlerError()
                        }
                    }
                }

                // Every GetCredentialException is recorded here, NoCredentialException included,
                // after the listener has been told.
                ErrorReporter.getInstance().recordException(ex)
            }
        }
    }
}
