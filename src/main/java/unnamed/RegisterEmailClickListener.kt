/*
 * Handles the back and next buttons of the email signup form. Both paths log an analytics event
 * carrying the registering account type. Back returns through the activity. Next checks the email
 * for emptiness and format and the password against a pattern, toasting the first problem found.
 * Only when every check passes does it save the form, clear errors and post the trimmed email to
 * the check endpoint with a RegisterEmailCheckReply bound to the fragment.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.Toast
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R

/**
 * mode 0 is the back action; every other value runs the next action.
 */
class RegisterEmailClickListener(val owner:RegisterEmailFragment,val mode:Byte):View.OnClickListener {



    override fun onClick(view: View) {



        when(mode) {
            0.toByte() -> {

                val bundle = Bundle().apply {

                    putString(
                        "account",
                        GlobalApplication.instance.authHandler.getRegisteringType()
                    )

                }

                owner.logEvent(bundle,"signup_account_back")

                // Throws if the fragment is no longer attached to an activity.
                owner.activity!!.onBackPressed()

            }
            else -> {

                val bundle = Bundle().apply {

                    putString(
                        "account",
                        GlobalApplication.instance.authHandler.getRegisteringType()
                    )

                }

                owner.logEvent(bundle,"signup_account_next")

                // A null viewBinding_ raises UninitializedPropertyAccessException, as reading an
                // unset lateinit would.
                val email = (owner.viewBinding_
                    ?: throw UninitializedPropertyAccessException("lateinit property viewBinding_ has not been initialized"))
                    .emailEditText.text.toString()
                val password = (owner.viewBinding_
                    ?: throw UninitializedPropertyAccessException("lateinit property viewBinding_ has not been initialized"))
                    .pwEditText.text.toString()

                // The empty check runs first so empty input gets its own message instead of the
                // format message.
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(
                        owner.activity,
                        R.string.ids_renewal_00982,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }

                val emailCheck = Patterns.EMAIL_ADDRESS.matcher(email).matches()

                if (!emailCheck) {
                    Toast.makeText(
                        owner.activity,
                        R.string.ids_renewal_00034,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }

                val passwordCheck =
                    RegisterEmailFragment.PASSWORD_PATTERN.matcher(password).matches()

                // The whole password failed, so each character is tested alone to find one to name
                // in the toast.
                if (!passwordCheck) {

                    // Report the first character that is not allowed in a password
                    for (i in 0 until password.length) {

                        // One UTF-16 unit at a time, so a character outside the Basic Multilingual
                        // Plane is tested as two separate halves.
                        val char = password.substring(i, i + 1)

                        if (!RegisterEmailFragment.SINGLE_CHAR_PATTERN.matcher(char).matches()) {
                            // trimIndent drops the blank first and last lines and the shared
                            // five-space indent, leaving two lines: the formatted message naming
                            // the character, then the general rule text.
                            Toast.makeText(
                                owner.activity,
                                (
                                    "\n" +
                                            "     ${
                                                String.format(
                                                    owner.getString(R.string.ids_renewal_01031),
                                                    char
                                                )
                                            }\n" +
                                            "     ${owner.getString(R.string.ids_renewal_01032)}\n     "
                                ).trimIndent(),
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                    }

                    // Every character passed alone, so the failure comes from the password as a
                    // whole and only the general rule text is shown.
                    Toast.makeText(
                        owner.activity,
                        owner.getString(R.string.ids_renewal_01032),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }



                // Form state is saved and errors cleared only after every check has passed.
                owner.saveFormState()

                owner.clearErrors()

                val callback = RegisterEmailCheckReply(owner)

            val  param =JsonParams()

            // Trimming drops leading and trailing characters at or below a space; the pattern
            // checks above used the untrimmed text.
            param.put("email",email.trim { it <= ' ' })

        RestClient.post("/user/checkEmail/v1",param, callback, false)


        }
        }

    }

}
