/*
 * Lets the user choose a first language during signup from a searchable, checkable list.
 * onViewCreated fills two parallel lists of language codes and names and gives the names to the
 * list adapter. The selection is stored as a language code in the auth handler's register params
 * on pause and restored on resume, so leaving and returning keeps the choice. Each edit in the
 * search field filters the adapter again.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R

class RegisterLanguageFragment : BaseFragment2(), TextWatcher {
    /**
     * The codes and names lists are parallel, so index i in one matches index i in the other.
     * saveLanguageFirstCode and onResume rely on this to convert between a name and its code.
     */
    lateinit var languageCodes_: ArrayList<String>
    lateinit var languageNames_: ArrayList<String>
    lateinit var languageFirstAdapter_: CheckableListAdapter
    lateinit var viewBinding_: RegisterLanguageFirstBinding
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val inflate = layoutInflater.inflate(
            R.layout.fragment_register_language_first,
            viewGroup,
            false
        )
        return RegisterLanguageFirstBinding.bind(inflate).also { viewBinding_ = it }.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val stepProgressBar = viewBinding_.stepProgressBar
        // Email registration has 11 steps with this screen at 7. Any other registering type has 10
        // steps with this screen at 6.
        stepProgressBar.max =
            if ("email" == GlobalApplication.instance.authHandler.registeringType) 11 else 10
        stepProgressBar.setProgress(if ("email" == GlobalApplication.instance.authHandler.registeringType) 7 else 6)
        viewBinding_.backTextView.setOnClickListener(NavigationClickListener(this, 0))
        viewBinding_.nextTextView.setOnClickListener(NavigationClickListener(this, 1))
        viewBinding_.searchEditText.addTextChangedListener(this)
        // Both lists are rebuilt every time the view is created, in the order getLanguages
        // returns.
        languageCodes_ = ArrayList<String>()
        languageNames_ = ArrayList<String>()
        val languages = GlobalApplication.instance.localeHandler.getLanguages()
        for (next in languages) {
            languageCodes_.add(next.code)
            languageNames_.add(next.name)
        }
        val fragmentActivity = requireActivity()
        languageFirstAdapter_ = CheckableListAdapter(
            this,
            fragmentActivity,
            languageNames_,
            SignupListOwner(this, 20.toByte())
        )
        viewBinding_.recyclerView.setAdapter(languageFirstAdapter_)
        viewBinding_.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        val bundle2 = Bundle()
        bundle2.putString("account", GlobalApplication.instance.authHandler.registeringType)
        logEvent(bundle2, "signup_native_view")
    }

    /* Stores the chosen language code, falling back to the current locale's language. */
    fun saveLanguageFirstCode() {
        val instance = GlobalApplication.instance
        // The adapter holds a display name, not a code. indexOf returns -1 when nothing is
        // selected or the name is not in the list, and then the current locale's language is
        // stored instead.
        val indexOf = languageNames_.indexOf(languageFirstAdapter_.selectedValue)
        instance.authHandler.setRegisterParamString(
            "language_first_code",
            if (indexOf == -1) instance.localeHandler.currentLocale.language else languageCodes_.get(
                indexOf
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Saving here also records the choice when the user navigates away with the back button.
        saveLanguageFirstCode()
    }

    override fun onResume() {
        super.onResume()
        val instance = GlobalApplication.instance
        // The default is the current locale's language. On a first visit this preselects the
        // device language if it appears in the list.
        val registerParamString = instance.authHandler.getRegisterParamString(
            "language_first_code",
            instance.localeHandler.currentLocale.language
        )
        if (!TextUtils.isEmpty(registerParamString)) {
            // If the stored code is missing from languageCodes_, indexOf returns -1 and nothing is
            // selected.
            val codeIndex = languageCodes_.indexOf(registerParamString)
            if (codeIndex != -1) {
                val languageName = languageNames_.get(codeIndex)
                if (!TextUtils.isEmpty(languageName)) {
                    // The scroll position comes from the adapter's own item list.
                    val position = languageFirstAdapter_.items.indexOf(languageName)
                    if (position != -1) {
                        languageFirstAdapter_.onSelectionChanged(languageName)
                        // The !! depends on onViewCreated having set the layout manager, which
                        // happens before onResume.
                        viewBinding_.recyclerView.getLayoutManager()!!
                            .scrollToPosition(position)
                    }
                }
            }
        }
    }

    /**
     * Of the TextWatcher callbacks, only onTextChanged does any work.
     */
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        // A new filter is created on every change and given the whole current text.
        LanguageFilter(languageFirstAdapter_, 0.toByte()).filter(charSequence)
    }

    override fun afterTextChanged(editable: Editable) {}

}
