/*
 * Handles clicks on the login screen, with the behaviour picked by the kind byte given at
 * construction. 0 goes back, 1 opens the login help screen, 2 checks the email and password fields
 * and then starts an email login, and any other value opens the registration terms screen. Both
 * screen changes replace the container and add the transaction to the back stack, so back returns
 * to login.
 */
package unnamed

import android.util.Patterns
import android.view.View

import androidx.fragment.app.commit

import com.google.android.material.textfield.TextInputEditText
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R

class ClickActionListener2 (val fragment: LoginFragment, val kind: Byte) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind.toInt()) {
            0 -> fragment.activity?.onBackPressed()
            // allowStateLoss lets the transaction commit even after the activity has saved its
            // state.
            1 -> fragment.activity?.supportFragmentManager?.commit(allowStateLoss = true) {
                replace(R.id.container, LoginHelpFragment())
                addToBackStack(null)
            }
            2 -> {
                val global = GlobalApplication.instance
                // Null text becomes an empty string, which then fails the check below and shows
                // the email error.
                val email = (fragment.viewBinding.emailEditText as TextInputEditText).text?.toString()?.trim() ?: ""
                if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    // A valid email with an empty password only moves focus to the password field,
                    // with no error text.
                    if ((fragment.viewBinding.pwEditText as TextInputEditText).text.isNullOrEmpty()) {
                        (fragment.viewBinding.pwEditText as TextInputEditText).requestFocus()
                    } else {
                        try {
                            // Progress is shown before the request starts, and the password goes
                            // to loginEmail as the editable text itself rather than a string.
                            fragment.showProgress()
                            global.authHandler.loginEmail(
                                email,
                                (fragment.viewBinding.pwEditText as TextInputEditText).text,
                                EmailLoginReply(fragment)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    (fragment.viewBinding.emailEditText as TextInputEditText).error = fragment.getString(R.string.ids_renewal_00034)
                    (fragment.viewBinding.emailEditText as TextInputEditText).requestFocus()
                }
            }
            else -> fragment.activity?.supportFragmentManager?.commit(allowStateLoss = true) {
                replace(R.id.container, RegisterTermsFragment())
                addToBackStack(null)
            }
        }
    }
}
