/*
 * Country row for either nationality dialog. picked resolves, on each access, to the host's
 * editable list: countries for NationalityDialog, and selectedCountries for any other host, which
 * must be an ExcludedNationalityDialog. A check adds the country unless five are already picked,
 * an uncheck removes every entry with that code, and the host then redraws its picked list.
 */
package unnamed

import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.CountryData

/**
 * A country row of the filter's nationality dialogs: checked while the country is picked; checking
 * picks it (at most five), unchecking drops it, and the dialog's picked list follows.
 */
class NationalityItemHolder(val adapter: FilterAdapter, val root: LinearLayout, val checkBox: CheckBox) : BaseViewHolder(root) {
    private val picked: ArrayList<CountryData>
        get() = when (val host = adapter.host) {
            is NationalityDialog -> host.countries
            else -> (host as ExcludedNationalityDialog).selectedCountries
        }

    override fun onBindViewHolder(position: Int) {
        val country = adapter.items[position] as CountryData
        // The listener is cleared before isChecked is set, so restoring a recycled row's state
        // does not count as a pick.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = country.name
        // Matching is by code, not by object, so any CountryData with the same code shows checked.
        checkBox.isChecked = picked.any { it.code == country.code }
        checkBox.setOnCheckedChangeListener { box, checked ->
            val list = picked
            if (checked) {
                // With five already picked, a sixth check is reverted and a toast is shown. The
                // revert fires this listener again with checked false, which removes nothing
                // because the country was never added, and the host then redraws.
                if (list.size >= 5) {
                    box.isChecked = false
                    Toast.makeText(adapter.host.context, R.string.ids_renewal_00602, Toast.LENGTH_SHORT).show()
                    return@setOnCheckedChangeListener
                }
                list.add(country)
            } else {
                // removeAll drops every entry with that code, duplicates included.
                list.removeAll { it.code == country.code }
            }
            when (val host = adapter.host) {
                is NationalityDialog -> host.updateList(list)
                else -> (host as ExcludedNationalityDialog).updateCountries(list)
            }
        }
    }
}
