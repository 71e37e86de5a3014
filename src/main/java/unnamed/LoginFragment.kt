/*
 * Builds a login screen fragment. onCreateView inflates the layout, looks up six child views and
 * stores them in a binding, or reports the first one that is missing. onViewCreated then colours
 * part of the sign-up text, attaches click listeners with codes 0 to 3, and registers the fragment
 * as the text watcher of both input fields. afterTextChanged turns the login button on only when
 * the email is valid and the password is non-empty. viewBinding must be assigned in onCreateView
 * before onViewCreated or any text callback reads it.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.Logg

class LoginFragment : BaseFragment2(), TextWatcher {
    /**
     * Assigned only in onCreateView, and only after all six views are found. Because it is
     * lateinit, reading it earlier throws.
     */
    lateinit var viewBinding: LoginViewBinding

    /**
     * When the fragment has no activity, the safe call skips both steps. When it has one, the
     * activity returns RESULT_OK to its caller and closes.
     */
    fun finishWithResult() {
        try {
            activity?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } catch (e: NullPointerException) {
            Logg.e(TAG, e.message)
            e.printStackTrace()
        }
    }

    /**
     * Both fields register this watcher, so this runs after an edit in either one. It rereads both
     * fields each time, so the button always reflects their current contents together.
     */
    override fun afterTextChanged(editable: Editable) {
        val email: String =
            (viewBinding.emailEditText as TextInputEditText).text.toString().trim { it <= ' ' }
        val pw: String = (viewBinding.pwEditText as TextInputEditText).text.toString()

        // An empty or malformed email disables the button at once, and the password is not
        // checked.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email)
                .matches()
        ) {
            (viewBinding.loginTextView as TextView).isEnabled = false
            return
        }

        if (TextUtils.isEmpty(pw)) {
            (viewBinding.loginTextView as TextView).isEnabled = false
            return
        }

        (viewBinding.loginTextView as TextView).isEnabled = true
    }

    /**
     * Required by TextWatcher; only the state after a change matters here.
     */
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        val view: View = inflater.inflate(R.layout.fragment_login, container, false)
        // Id of the view being looked up, reported if it is missing.
        var missingId: Int = R.id.close_imageview
        // Before each lookup, missingId is set to that view's id, so a failure names the view that
        // was absent. For example, if email_edittext is found but login_textview is not, the
        // report names login_textview.
        val closeImageView = ViewFinder.findChildView(
            R.id.close_imageview,
            view
        ) as ImageView?
        if (closeImageView != null) {
            missingId = R.id.email_edittext
            val emailEditText = ViewFinder.findChildView(
                R.id.email_edittext,
                view
            ) as TextInputEditText?
            if (emailEditText != null) {
                missingId = R.id.login_textview
                val loginTextView = ViewFinder.findChildView(
                    R.id.login_textview,
                    view
                ) as TextView?
                if (loginTextView != null) {
                    missingId = R.id.lost_pw_textview
                    val lostPwTextView = ViewFinder.findChildView(
                        R.id.lost_pw_textview,
                        view
                    ) as TextView?
                    if (lostPwTextView != null) {
                        missingId = R.id.pw_edittext
                        val pwEditText = ViewFinder.findChildView(
                            R.id.pw_edittext,
                            view
                        ) as TextInputEditText?
                        if (pwEditText != null) {
                            missingId = R.id.signup_textview
                            val signupTextView = ViewFinder.findChildView(
                                R.id.signup_textview,
                                view
                            ) as TextView?
                            if (signupTextView != null) {
                                // The root must be a LinearLayout; any other root type throws
                                // ClassCastException here.
                                val viewAnimator: LinearLayout = view as LinearLayout
                                val binding: LoginViewBinding = LoginViewBinding(0)
                                binding.closeImageView = closeImageView
                                binding.emailEditText = emailEditText
                                binding.loginTextView = loginTextView
                                binding.lostPwTextView = lostPwTextView
                                binding.pwEditText = pwEditText
                                binding.signupTextView = signupTextView
                                // This is stored before returning so that onViewCreated and the
                                // text callbacks can use the views.
                                this@LoginFragment.viewBinding = binding
                                return viewAnimator
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        ErrorReporter3.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Left empty, because the button state is evaluated after each change instead.
     */
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set spannable.
        val spannable: String =
            getString(R.string.ids_renewal_00009) + " <font color='#ff1e60'>" + getString(R.string.ids_renewal_00010) + "</font>"
        (viewBinding.signupTextView as TextView).text = Html.fromHtml(spannable, Html.FROM_HTML_MODE_LEGACY)

        (viewBinding.closeImageView as ImageView).setOnClickListener(ClickActionListener2(this, 0.toByte()))
        (viewBinding.lostPwTextView as TextView).setOnClickListener(ClickActionListener2(this, 1.toByte()))
        (viewBinding.loginTextView as TextView).setOnClickListener(ClickActionListener2(this, 2.toByte()))
        (viewBinding.signupTextView as TextView).setOnClickListener(ClickActionListener2(this, 3.toByte()))
        (viewBinding.emailEditText as TextInputEditText).addTextChangedListener(this)
        (viewBinding.pwEditText as TextInputEditText).addTextChangedListener(this)
    }
}
