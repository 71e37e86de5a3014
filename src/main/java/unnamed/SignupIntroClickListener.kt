/*
 * Handles the back and next buttons of the sign-up self-introduction step. Both buttons log an
 * event tagged with the current registering account type. Next goes straight to face verification
 * when the fragment already has a user. Otherwise it stores the typed description in the auth
 * handler's register params, hides the keyboard, reads six consent flags and starts the
 * registration call for the account type. That call gets a RegisterCallback whose last byte tells
 * which call it answers: 0 facebook, 1 google, 2 apple, 3 email.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import com.quaranex.meeff.GlobalApplication

class SignupIntroClickListener(@JvmField val fragment: RegisterDescriptionFragment, @JvmField val action: Byte) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0.toByte() -> {
                val bundle = Bundle()
                bundle.putString("account", GlobalApplication.instance.authHandler.registeringType)

                fragment.logEvent(bundle, "signup_selfintroduction_back")
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                val bundle = Bundle()
                bundle.putString("account", GlobalApplication.instance.authHandler.registeringType)

                fragment.logEvent(bundle, "signup_selfintroduction_next")
                // With a user already present, no description is saved and no registration call is
                // made.
                if (fragment.user != null) {
                    fragment.moveFragmentFaceVerification()
                } else {
                    fragment.showLoading()
                    val auth_handler = GlobalApplication.instance.authHandler
                    // The description is written to the shared register params before any register
                    // call below is made.
                    auth_handler.setRegisterParamString("description", (fragment.viewBinding_.textInputEditText as TextInputEditText).text.toString())

                    (fragment.viewBinding_.textInputEditText as TextInputEditText).clearFocus()

                    // Hiding the keyboard is best effort: any exception is printed and
                    // registration still goes ahead.
                    try {
                        val inputManager = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow((fragment.viewBinding_.textInputEditText as TextInputEditText).windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Any exception while reading params or starting a register call is only
                    // printed, not passed on.
                    try {
                        val auth_handler = GlobalApplication.instance.authHandler

                        // All six consent flags are read up front and passed unchanged to
                        // whichever callback is built.
                        val TOS = auth_handler.getRegisterParamBoolean("TOS")
                        val PRIVACY = auth_handler.getRegisterParamBoolean("PRIVACY")
                        val LOCATION = auth_handler.getRegisterParamBoolean("LOCATION")
                        val MARKETING = auth_handler.getRegisterParamBoolean("MARKETING")
                        val NIGHT = auth_handler.getRegisterParamBoolean("NIGHT")
                        val AGE = auth_handler.getRegisterParamBoolean("AGE")

                        // The account type picks both the id and token param keys and the register
                        // method; for example, "google" reads googleId and googleToken and uses
                        // tag 1.
                        if ("facebook" == GlobalApplication.instance.authHandler.registeringType) {
                            val id = auth_handler.getRegisterParamString("facebookId")
                            val token = auth_handler.getRegisterParamString("facebookToken")

                            auth_handler.registerFacebook(RegisterCallback(fragment, id, token, TOS, PRIVACY, LOCATION, MARKETING, NIGHT, AGE, 0.toByte()))
                        } else if ("google" == GlobalApplication.instance.authHandler.registeringType) {
                            val id = auth_handler.getRegisterParamString("googleId")
                            val token = auth_handler.getRegisterParamString("googleToken")

                            auth_handler.registerGoogle(RegisterCallback(fragment, id, token, TOS, PRIVACY, LOCATION, MARKETING, NIGHT, AGE, 1.toByte()))
                        } else if ("apple" == GlobalApplication.instance.authHandler.registeringType) {
                            val id = auth_handler.getRegisterParamString("appleId")
                            val token = auth_handler.getRegisterParamString("appleToken")

                            auth_handler.registerApple(RegisterCallback(fragment, id, token, TOS, PRIVACY, LOCATION, MARKETING, NIGHT, AGE, 2.toByte()))
                        } else {
                            // Any other account type falls back to email sign-up, with email as
                            // the id and password as the token.
                            val id = auth_handler.getRegisterParamString("email")
                            val token = auth_handler.getRegisterParamString("password")

                            auth_handler.register(RegisterCallback(fragment, id, token, TOS, PRIVACY, LOCATION, MARKETING, NIGHT, AGE, 3.toByte()))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
