/*
 * A registration step that collects an email, a password and a password confirmation. onCreateView
 * inflates the layout and builds the binding by looking up each child view, and onViewCreated sets
 * the step progress, the button listeners and this fragment as text watcher of all three fields.
 * Every edit revalidates all fields and enables the next button only when none is empty or
 * invalid. Values are stored in the application's authHandler on pause and restored on resume, so
 * they survive leaving the screen. Every other method needs viewBinding_, so onCreateView must
 * have succeeded first.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.PasswordUtil

import java.util.regex.Pattern

class RegisterEmailFragment : BaseFragment2(), TextWatcher {

    /**
     * Set only on the success path of onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding_: FragmentRegisterEmailBinding

    /**
     * Only the email is trimmed before storing; the password and confirmation are stored exactly
     * as typed.
     */
    fun saveFormState() {
        val app = GlobalApplication.instance
        val emailText = viewBinding_.emailEditText.text.toString()
        // trim characters <= ' ' from both ends
        var startChar = 0
        var endIndex = emailText.length - 1
        var startCheck = false
        while (startChar <= endIndex) {
            val isWhitespace = emailText[if (!startCheck) startChar else endIndex] <= ' '
            if (!startCheck) {
                if (!isWhitespace) startCheck = true else startChar++
            } else {
                if (!isWhitespace) break
                endIndex--
            }
        }
        // For empty or all-blank text, startChar ends past endIndex and this yields an empty
        // string.
        val email = emailText.subSequence(startChar, endIndex + 1).toString()
        val password = viewBinding_.pwEditText.text.toString()
        val confirm = viewBinding_.confirmEditText.text.toString()
        // These keys must match the ones read back in onResume.
        app.authHandler.setRegisterParamString("email", email)
        app.authHandler.setRegisterParamString("password", password)
        app.authHandler.setRegisterParamString("password2", confirm)
    }

    /**
     * Hides only the three error views; the activated state of the fields and the next button stay
     * as they are.
     */
    fun clearErrors() {
        viewBinding_.emailErrorTextView.visibility = View.GONE
        viewBinding_.pwErrorLayout.visibility = View.GONE
        viewBinding_.confirmErrorTextView.visibility = View.GONE
    }

    /**
     * Left empty because all validation runs in onTextChanged.
     */
    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_register_email, container, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.back_textview
        val backView = ViewFinder.findChildViewById(R.id.back_textview, view) as TextView?
        if (backView != null) {
            missingId = R.id.confirm_edittext
            val confirmEdit = ViewFinder.findChildViewById(R.id.confirm_edittext, view) as TextInputEditText?
            if (confirmEdit != null) {
                missingId = R.id.confirm_error_textview
                val confirmError = ViewFinder.findChildViewById(R.id.confirm_error_textview, view) as TextView?
                if (confirmError != null) {
                    missingId = R.id.email_edittext
                    val emailEdit = ViewFinder.findChildViewById(R.id.email_edittext, view) as TextInputEditText?
                    if (emailEdit != null) {
                        missingId = R.id.email_err_textview
                        val emailError = ViewFinder.findChildViewById(R.id.email_err_textview, view) as TextView?
                        if (emailError != null) {
                            missingId = R.id.next_textview
                            val nextView = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
                            if (nextView != null) {
                                missingId = R.id.pw_edittext
                                val pwEdit = ViewFinder.findChildViewById(R.id.pw_edittext, view) as TextInputEditText?
                                if (pwEdit != null) {
                                    missingId = R.id.pw_error_layout
                                    val pwErrorLayout = ViewFinder.findChildViewById(R.id.pw_error_layout, view) as LinearLayout?
                                    if (pwErrorLayout != null) {
                                        missingId = R.id.pw_error_textview
                                        val pwErrorText = ViewFinder.findChildViewById(R.id.pw_error_textview, view) as TextView?
                                        if (pwErrorText != null) {
                                            missingId = R.id.step_progressbar
                                            val progressBar = ViewFinder.findChildViewById(R.id.step_progressbar, view) as ProgressBar?
                                            if (progressBar != null) {
                                                // The inflated root must be a LinearLayout for this
                                                // cast to succeed.
                                                viewBinding_ = FragmentRegisterEmailBinding(
                                                    view as LinearLayout,
                                                    backView,
                                                    confirmEdit,
                                                    confirmError,
                                                    emailEdit,
                                                    emailError,
                                                    nextView,
                                                    pwEdit,
                                                    pwErrorLayout,
                                                    pwErrorText,
                                                    progressBar
                                                )
                                                return view
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the reported message
        // readable.
        val resName = view.resources.getResourceName(missingId)
        ErrorReporter3.fail("Missing required view with ID: $resName")
        return null
    }

    override fun onPause() {
        super.onPause()
        // Saving here keeps the typed values in authHandler when the user leaves this step.
        saveFormState()
    }

    override fun onResume() {
        super.onResume()
        val app = GlobalApplication.instance
        val email = app.authHandler.getRegisterParamString("email")
        val password = app.authHandler.getRegisterParamString("password")
        val confirm = app.authHandler.getRegisterParamString("password2")
        // The watchers are already registered in onViewCreated, so each setText call reruns
        // onTextChanged and recomputes the errors and the next button from the restored values.
        viewBinding_.emailEditText.setText(email)
        viewBinding_.pwEditText.setText(password)
        viewBinding_.confirmEditText.setText(confirm)
    }

    /**
     * All three fields are checked on every change, whichever field fired, because the
     * confirmation check depends on the password.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val email = viewBinding_.emailEditText.text.toString()
        val password = viewBinding_.pwEditText.text.toString()
        val confirm = viewBinding_.confirmEditText.text.toString()
        // Counts fields that are empty or invalid; the next button is enabled only when this stays
        // zero.
        var errorCount = 0

        // An empty field blocks the next button but shows no error, so untouched fields are not
        // flagged.
        if (TextUtils.isEmpty(email)) {
            errorCount++
            viewBinding_.emailEditText.isActivated = false
            viewBinding_.emailErrorTextView.visibility = View.GONE
        } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewBinding_.emailEditText.isActivated = false
            viewBinding_.emailErrorTextView.visibility = View.GONE
        } else {
            errorCount++
            viewBinding_.emailEditText.isActivated = true
            viewBinding_.emailErrorTextView.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(password)) {
            errorCount++
            viewBinding_.pwEditText.isActivated = false
            viewBinding_.pwErrorLayout.visibility = View.GONE
        } else if (!TextUtils.isEmpty(PasswordUtil.checkPassword(activity, password))) {
            errorCount++
            viewBinding_.pwEditText.isActivated = true
            viewBinding_.pwErrorTextView.text = PasswordUtil.checkPassword(activity, password)
            viewBinding_.pwErrorLayout.visibility = View.VISIBLE
        } else {
            viewBinding_.pwEditText.isActivated = false
            viewBinding_.pwErrorLayout.visibility = View.GONE
        }

        if (TextUtils.isEmpty(confirm)) {
            errorCount++
            viewBinding_.confirmEditText.isActivated = false
            viewBinding_.confirmErrorTextView.visibility = View.GONE
        } else if (!(password == confirm)) {
            errorCount++
            viewBinding_.confirmEditText.isActivated = true
            viewBinding_.confirmErrorTextView.visibility = View.VISIBLE
        } else {
            viewBinding_.confirmEditText.isActivated = false
            viewBinding_.confirmErrorTextView.visibility = View.GONE
        }

        viewBinding_.nextTextView.isEnabled = errorCount == 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The number of steps depends on the registering type, so with "email" this screen shows 2
        // of 11, and otherwise 2 of 10.
        viewBinding_.stepProgressBar.max = if ("email" == GlobalApplication.instance.authHandler.getRegisteringType()) 11 else 10
        viewBinding_.stepProgressBar.progress = 2
        // Both buttons share one listener class and are told apart by the byte tag 0 or 1.
        viewBinding_.backTextView.setOnClickListener(RegisterEmailClickListener(this, 0.toByte()))
        viewBinding_.nextTextView.setOnClickListener(RegisterEmailClickListener(this, 1.toByte()))
        // One watcher on all three fields makes any edit rerun the full validation.
        viewBinding_.emailEditText.addTextChangedListener(this)
        viewBinding_.pwEditText.addTextChangedListener(this)
        viewBinding_.confirmEditText.addTextChangedListener(this)
        val bundle = Bundle()
        // The analytics event records the current registering type under the key "account".
        bundle.putString("account", GlobalApplication.instance.authHandler.getRegisteringType())
        logEvent(bundle, "signup_account_view")
    }

    companion object {
        @JvmField
        val PASSWORD_PATTERN: Pattern = Pattern.compile("^[a-zA-Z0-9._-~`!@#\$%^&*()+={}|:\";'<>?,/]{10,32}\$")
        @JvmField
        val SINGLE_CHAR_PATTERN: Pattern = Pattern.compile("^[a-zA-Z0-9._-~`!@#\$%^&*()+={}|:\";'<>?,/]$")
    }
}
