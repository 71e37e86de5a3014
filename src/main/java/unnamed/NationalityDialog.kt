/*
 * Bottom sheet for choosing included nationalities. It holds three lists: allCountries, copied
 * once from the locale handler; selectedCountries, the applied choice; and countries, the working
 * choice that rows edit. Each show resets the working list from the applied one, so picks that are
 * closed without applying are dropped. Row changes call updateList to redraw the bottom chips and
 * the apply count, and typing in the search box filters the adapter.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ExploreFilterActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.CountryData

/**
 * The explore filter's nationalities to show (dialog_filter_included_nationality): up to five
 * countries are picked into a working list (countries); applying copies them into
 * selectedCountries and reports them to callback.
 */
class NationalityDialog(val activity: ExploreFilterActivity) : ExpandedBottomSheetDialog(activity, 6), TextWatcher {
    /**
     * Built at construction, so countries the locale handler gains later do not appear. Each entry
     * is a new CountryData made from a name and a code.
     */
    @JvmField val allCountries: ArrayList<CountryData> = ArrayList(GlobalApplication.instance.localeHandler.getCountries().map { CountryData(it.getName(), it.getCode()) })
    /**
     * The applied choice. Row taps change countries, not this list.
     */
    @JvmField val selectedCountries = ArrayList<CountryData>()
    /**
     * The working list that NationalityItemHolder adds to and removes from while the dialog is
     * open.
     */
    @JvmField val countries = ArrayList<CountryData>()
    @JvmField var adapter: FilterAdapter? = null
    @JvmField var callback: ExploreFilterCallback? = null
    @JvmField var binder: ExploreFilterBinder? = null

    /**
     * lazy makes the layout inflate once, on its first use in init; later calls reuse the same
     * binding.
     */
    private val bindingLazy = lazy {
        val view = layoutInflater.inflate(R.layout.dialog_filter_included_nationality, null, false) as FrameLayout
        // Inflated with a null parent, so the root's layout params come from setContentView.
        DialogFilterIncludedNationalityBinding(view, view.findViewById<LinearLayout>(R.id.bottom_selected_layout),
            view.findViewById<ImageView>(R.id.close_imageview), view.findViewById<RecyclerView>(R.id.contents_recyclerview),
            view.findViewById<TextView>(R.id.empty_textview), view.findViewById<TextView>(R.id.next_textview),
            view.findViewById<TextInputEditText>(R.id.search_edittext))
    }

    fun getBinding(): DialogFilterIncludedNationalityBinding = bindingLazy.value

    init {
        // Content is set in init, before onCreate, so getBinding already works when onCreate runs.
        setContentView(getBinding().root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Close, apply and chip taps share CountryPickerClickListener, told apart by kinds 0, 1
        // and 3.
        getBinding().closeImageview.setOnClickListener(CountryPickerClickListener(this, 0))
        getBinding().nextTextview.setOnClickListener(CountryPickerClickListener(this, 1))
        getBinding().searchEdittext.addTextChangedListener(this)
        // The adapter is built over allCountries, and the search text drives its filter.
        adapter = FilterAdapter(this, allCountries)
        getBinding().contentsRecyclerview.layoutManager = LinearLayoutManager(activity)
        getBinding().contentsRecyclerview.adapter = adapter
    }

    override fun show() {
        super.show()
        // Resetting here drops any unapplied picks. With two countries in selectedCountries, those
        // two rows show checked and the button reads the apply text with (2/5).
        countries.clear()
        countries.addAll(selectedCountries)
        adapter?.notifyDataSetChanged()
        updateList(countries)
    }

    /** The picked countries along the bottom; tapping one takes it out again. */
    fun updateList(list: ArrayList<CountryData>) {
        val layout = getBinding().bottomSelectedLayout
        // All chips are rebuilt on each call, so the list passed in is the only source of what is
        // shown.
        layout.removeAllViews()
        for (country in list) {
            val item = SelectedItemBinding.inflate(layoutInflater)
            item.nameText.text = country.name
            // The country rides as the chip's tag for the kind 3 listener.
            item.itemView.tag = country
            item.itemView.setOnClickListener(CountryPickerClickListener(this, 3))
            layout.addView(item.root)
        }
        // An empty list hides the chip bar, while the button still shows (0/5).
        layout.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // The 5 here matches the limit that NationalityItemHolder enforces.
        getBinding().nextTextview.text = activity.getString(R.string.btn_apply) + " (" + list.size + "/5)"
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Before onCreate the adapter is null and nothing is filtered. Filter does its work off
        // the main thread and then publishes the results to the adapter.
        adapter?.filter?.filter(s)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
