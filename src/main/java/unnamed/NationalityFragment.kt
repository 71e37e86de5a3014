/*
 * A registration step where the user picks a nationality from a searchable list. onViewCreated
 * builds two parallel lists of country codes and names plus the adapter. onResume preselects the
 * saved or device country and scrolls to it. onPause saves the choice back to the register params.
 * Typing in the search box filters the adapter through LanguageFilter. onResume and onPause use
 * lateinit fields that onViewCreated sets, so they depend on it having run first.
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
import com.quaranex.meeff.util.DeviceInfo

class NationalityFragment : BaseFragment2(), TextWatcher {

    lateinit var viewBinding_: RegisterLanguageFirstBinding
    /**
     * countryCodes_ and countryNames_ are parallel: the same index is the same country. Lookups by
     * name use indexOf, so with duplicate names the first match wins.
     */
    private lateinit var countryCodes_: ArrayList<String>
    private lateinit var countryNames_: ArrayList<String>

    private lateinit var nationalityAdapter_: CheckableListAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding_ = RegisterLanguageFirstBinding.inflate(inflater, container, false)
        return viewBinding_.root
    }

    override fun onPause() {
        super.onPause()
        saveNationality()
    }

    override fun onResume() {
        super.onResume()
        val globalApplication = GlobalApplication.instance
        // If no nationality_code was saved yet, the device's country code is used.
        val defaultCode = globalApplication.authHandler.getRegisterParamString("nationality_code", DeviceInfo.countryCode())
        if (TextUtils.isEmpty(defaultCode)) return
        val index = countryCodes_.indexOf(defaultCode)
        // A code missing from the country list (index -1) leaves the list with no selection.
        if (index == -1) return
        val defaultNationality = countryNames_[index]
        if (TextUtils.isEmpty(defaultNationality)) return
        // The row position is looked up in the adapter's own items, not taken from the
        // countryNames_ index, and is then used for scrolling.
        val selectionIndex = nationalityAdapter_.items.indexOf(defaultNationality)

        if (selectionIndex == -1) return
        nationalityAdapter_.onSelectionChanged(defaultNationality)
        viewBinding_.recyclerView.layoutManager!!.scrollToPosition(selectionIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val globalApplication = GlobalApplication.instance

        // Email sign-up has one extra step: max 11 and progress 6, otherwise 10 and 5.
        viewBinding_.stepProgressBar.max = if ("email" == globalApplication.authHandler.registeringType) 11 else 10
        viewBinding_.stepProgressBar.progress = if ("email" == globalApplication.authHandler.registeringType) 6 else 5

        // Back and next share one listener type, told apart by the second argument, 0 or 1.
        viewBinding_.backTextView.setOnClickListener(
            SignupCountryClickListener(
                this,
                0
            )
        )
        viewBinding_.nextTextView.setOnClickListener(
            SignupCountryClickListener(
                this,
                1
            )
        )
        viewBinding_.searchEditText.addTextChangedListener(this)

        // The lists are rebuilt every time the view is created, so they always match the current
        // localeHandler.countries.
        countryCodes_ = ArrayList()
        countryNames_ = ArrayList()
        for (country in globalApplication.localeHandler.countries) {
            countryCodes_.add(country.code)
            countryNames_.add(country.name)
        }

        nationalityAdapter_ = CheckableListAdapter(
            this,
            requireActivity(),
            countryNames_,
            SignupListOwner(
                this,
                20
            )
        )
        viewBinding_.recyclerView.adapter = nationalityAdapter_
        viewBinding_.recyclerView.layoutManager = LinearLayoutManager(activity)


        val bundle = Bundle()
        bundle.putString("account", globalApplication.authHandler.registeringType)
        logEvent(bundle, "signup_country_view")
    }

    override fun afterTextChanged(s: Editable) {
        // not used
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // not used
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Each keystroke creates a new filter and runs it with the whole current text.
        LanguageFilter(nationalityAdapter_, 1).filter(s)
    }

    fun saveNationality() {
        val globalApplication = GlobalApplication.instance
        val selectedNationality = nationalityAdapter_.selectedValue
        val index = countryNames_.indexOf(selectedNationality)
        // If the selected value is not in countryNames_ (index -1), the device country code is
        // saved instead.
        globalApplication.authHandler.setRegisterParamString("nationality_code", if(index == -1) DeviceInfo.countryCode() else countryCodes_[index])
        // Set to false on every save, whatever nationality was picked.
        globalApplication.authHandler.setRegisterParamBoolean("nationality_exposure", false)
    }

}
