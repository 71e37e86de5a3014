/*
 * Second step of sign-up: it collects a name, a gender and a birthday and shows progress.
 * onCreateView looks up seven required views and bundles them into viewBinding_, which every later
 * method reads. onResume fills the views from the auth handler's register params, and onPause
 * writes name and gender back, so values survive leaving the screen. updateNextButton enables the
 * next button only when the name length, the birthday and the gender are all valid, and onResume
 * calls it after restoring values.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R

class RegisterBasicInfoFragment : BaseFragment2() {
    /**
     * Set only when onCreateView finds every required view; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding_: RegisterBasicInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_register_basic_info, container, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.back_textview
        // Each lookup is reached only if the one before it succeeded, and id is updated first, so
        // the error names the first missing view. For example, if the gender spinner is absent, id
        // still holds R.id.gender_spinner when the report runs.
        val backTextview = ViewFinder.findChildViewById(R.id.back_textview, view) as TextView?
        if (backTextview != null) {
            id = R.id.birthday_textview
            val birthdayTextview = ViewFinder.findChildViewById(R.id.birthday_textview, view) as TextView?
            if (birthdayTextview != null) {
                id = R.id.gender_spinner
                val genderSpinner = ViewFinder.findChildViewById(R.id.gender_spinner, view) as Spinner?
                if (genderSpinner != null) {
                    id = R.id.name_edittext
                    val nameEdittext = ViewFinder.findChildViewById(R.id.name_edittext, view) as TextInputEditText?
                    if (nameEdittext != null) {
                        id = R.id.name_error_textview
                        val nameErrorTextview = ViewFinder.findChildViewById(R.id.name_error_textview, view) as TextView?
                        if (nameErrorTextview != null) {
                            id = R.id.next_textview
                            val nextTextview = ViewFinder.findChildViewById(R.id.next_textview, view) as TextView?
                            if (nextTextview != null) {
                                id = R.id.step_progressbar
                                val stepProgressbar = ViewFinder.findChildViewById(R.id.step_progressbar, view) as ProgressBar?
                                if (stepProgressbar != null) {
                                    // The layout root must be a LinearLayout, or this cast throws.
                                    val layout = view as LinearLayout
                                    val binding = RegisterBasicInfoBinding()
                                    binding.backTextview = backTextview
                                    binding.birthdayTextview = birthdayTextview
                                    binding.genderSpinner = genderSpinner
                                    binding.nameEdittext = nameEdittext
                                    binding.nameErrorTextview = nameErrorTextview
                                    binding.nextTextview = nextTextview
                                    binding.stepProgressbar = stepProgressbar
                                    viewBinding_ = binding
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the seven lookups returns null.
        ErrorReporter3.raise("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onPause() {
        super.onPause()
        // Saves on every pause, so the edited name and gender are stored before the screen is left
        // or covered.
        saveRegisterParams()
    }

    override fun onResume() {
        super.onResume()

        val app = GlobalApplication.instance
        val name = app.authHandler.getRegisterParamString("name")
        val registerGender = app.authHandler.getRegisterParamString("gender")
        // The stored name replaces whatever the field held, and focus moves to it.
        viewBinding_.nameEdittext.setText(name)
        viewBinding_.nameEdittext.requestFocus()
        // Mirrors saveRegisterParams: "F" maps to index 1, "M" to 2, and anything else, including
        // an empty or unset value, to the unselected index 0.
        val genderListIndex = when (registerGender) {
            "F" -> {
                1
            }

            "M" -> {
                2
            }

            else -> {
                0
            }
        }
        viewBinding_.genderSpinner.setSelection(genderListIndex)
        // A value of 0 means that part of the birthday has not been chosen.
        val year = app.authHandler.getRegisterParamInt("birth_year", 0)
        val month = app.authHandler.getRegisterParamInt("birth_month", 0)
        val day = app.authHandler.getRegisterParamInt("birth_day", 0)

        //set birthday
        if (year != 0 && month != 0 && day != 0) {
            // Zero-padded dotted form; year 1995, month 3, day 7 shows "1995.03.07".
            val requestDay = String.format("%04d.%02d.%02d", year, month, day)
            viewBinding_.birthdayTextview.text = requestDay
        } else {
            // If any birthday part is 0, the placeholder string shows instead of a partial date.
            viewBinding_.birthdayTextview.setText(R.string.ids_renewal_00049)
        }

        // Runs after name, gender and birthday are restored so the next button matches them.
        updateNextButton()

    }

    /**
     * Only name and gender are written here. The spinner index maps back to the codes onResume
     * reads: 0 to "", 1 to "F", and any other index to "M".
     */
    fun saveRegisterParams() {
        val app = GlobalApplication.instance
        val genderListIndex = viewBinding_.genderSpinner.selectedItemPosition
        app.authHandler.setRegisterParamString("name", viewBinding_.nameEdittext.text.toString())

        val gender = when (genderListIndex) {
            0 -> {
                ""
            }

            1 -> {
                "F"
            }

            else -> {
                "M"
            }
        }
        app.authHandler.setRegisterParamString("gender", gender)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Email registration has a step count one higher (11 instead of 10) and a current position
        // one further on (3 instead of 2).
        viewBinding_.stepProgressbar.max =
            if ("email" == GlobalApplication.instance.authHandler.registeringType) 11 else 10
        viewBinding_.stepProgressbar.progress =
            if ("email" == GlobalApplication.instance.authHandler.registeringType) 3 else 2
        // The three clickable views share one listener class, told apart by the type byte.
        viewBinding_.backTextview.setOnClickListener(SignupClickListener2(this, 0.toByte()))
        viewBinding_.nextTextview.setOnClickListener(SignupClickListener2(this, 1.toByte()))
        viewBinding_.birthdayTextview.setOnClickListener(SignupClickListener2(this, 2.toByte()))

        //name
        viewBinding_.nameEdittext.run {
            // Starts with the name field in its normal state and the error hidden;
            // updateNextButton changes these as the text is edited.
            isActivated = false
            viewBinding_.nameErrorTextview.visibility = View.GONE
            addTextChangedListener(TextChangeWatcher(this@RegisterBasicInfoFragment, 6.toByte()))
        }

        //gender
        val types = CollectionUtils.toArrayList(
            *arrayOf(
                getString(R.string.ids_renewal_00049),
                getString(R.string.ids_renewal_00051),
                getString(R.string.ids_renewal_00050)
            )
        )
        // activity!! throws if the fragment is not attached. Item order must match the index
        // mapping used in onResume and saveRegisterParams: index 0 is the unselected entry, 1
        // pairs with "F" and 2 with "M".
        val arrayAdapter =
            ArrayAdapter<String>(activity!!, R.layout.default_spinner_dropdown_item, types)
        viewBinding_.genderSpinner.adapter = arrayAdapter
        viewBinding_.genderSpinner.onItemSelectedListener = SpinnerItemSelectedListener(this, 1.toByte())
        val bundle = Bundle()
        val registeringType = GlobalApplication.instance.authHandler
            .registeringType
        // The analytics event records the registration type as its "account" value.
        bundle.putString("account", registeringType)
        logAnalyticsEvent(bundle, "signup_basicinfo_view")
    }

    /**
     * Only the name length controls the error display; next is enabled only when the name, the
     * birthday and the gender are all valid. The birthday is read from the stored register params,
     * not from the text view.
     */
    fun updateNextButton() {
        val app = GlobalApplication.instance
        // An empty name is treated as not yet entered, so it shows no error but still blocks next.
        if (TextUtils.isEmpty(viewBinding_.nameEdittext.text)) {
            viewBinding_.nameEdittext.run {
                isActivated = false
            }
            viewBinding_.nameErrorTextview.visibility = View.GONE
            viewBinding_.nextTextview.isEnabled = false
        } else {
            val length = viewBinding_.nameEdittext.text.toString().length
            // Accepts 2 to 8 characters inclusive: "Al" passes, while "A" or a 9-character name
            // marks the field and shows the error.
            if (length in 2..8) {
                viewBinding_.nameEdittext.isActivated = false
                viewBinding_.nameErrorTextview.visibility = View.GONE
                val year = app.authHandler.getRegisterParamInt("birth_year", 0)
                val month = app.authHandler.getRegisterParamInt("birth_month", 0)
                val day = app.authHandler.getRegisterParamInt("birth_day", 0)
                if (year != 0 && month != 0 && day != 0) {
                    val genderListIndex = viewBinding_.genderSpinner.selectedItemPosition
                    // Index 0 is the unselected gender entry, so next stays disabled even with a
                    // valid name and birthday.
                    if (genderListIndex == 0) {
                        viewBinding_.nextTextview.isEnabled = false
                        return
                    }
                    viewBinding_.nextTextview.isEnabled = true
                } else {
                    viewBinding_.nextTextview.isEnabled = false
                }
            } else {
                viewBinding_.nameEdittext.isActivated = true
                viewBinding_.nameErrorTextview.visibility = View.VISIBLE
                viewBinding_.nextTextview.isEnabled = false
            }
        }
    }
}
