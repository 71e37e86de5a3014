/*
 * Builds the country list once at construction and inflates the layout lazily, though init forces
 * it to set the content. onCreate wires the close and apply buttons, the search box and the
 * adapter. Typing filters the adapter on every change. Each show refreshes the list and redraws
 * the picked-country chips, with the count on the apply button.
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
 * The explore filter's nationalities to leave out (dialog_filter_excluded_nationality): up to five
 * countries are picked into selectedCountries; applying reports them to callback (through results).
 */
class ExcludedNationalityDialog(val activity: ExploreFilterActivity) : ExpandedBottomSheetDialog(activity, 6), TextWatcher {
    /**
     * Each country from localeHandler is copied into a new CountryData of its name and code; the
     * adapter is built over this list.
     */
    @JvmField val allCountries: ArrayList<CountryData> = ArrayList(GlobalApplication.instance.localeHandler.getCountries().map { CountryData(it.getName(), it.getCode()) })
    @JvmField val selectedCountries = ArrayList<CountryData>()
    @JvmField val results = ArrayList<CountryData>()
    @JvmField var adapter: FilterAdapter? = null
    @JvmField var callback: ExploreFilterCallback? = null

    private val bindingLazy = lazy {
        // Inflated without a parent; the root must be a FrameLayout or the cast throws, and the
        // findViewById results go in unchecked.
        val view = layoutInflater.inflate(R.layout.dialog_filter_excluded_nationality, null, false) as FrameLayout
        DialogFilterExcludedNationalityBinding(view, view.findViewById<LinearLayout>(R.id.bottom_selected_layout),
            view.findViewById<ImageView>(R.id.close_imageview), view.findViewById<RecyclerView>(R.id.contents_recyclerview),
            view.findViewById<TextView>(R.id.empty_textview), view.findViewById<TextView>(R.id.next_textview),
            view.findViewById<TextInputEditText>(R.id.search_edittext))
    }

    fun getBinding(): DialogFilterExcludedNationalityBinding = bindingLazy.value

    /**
     * Runs after the property initializers above, so bindingLazy exists, and calling getBinding
     * here inflates the layout during construction.
     */
    init {
        setContentView(getBinding().root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBinding().closeImageview.setOnClickListener(CountryDialogClickListener(this, 1))
        getBinding().nextTextview.setOnClickListener(CountryDialogClickListener(this, 2))
        getBinding().searchEdittext.addTextChangedListener(this)
        adapter = FilterAdapter(this, allCountries)
        getBinding().contentsRecyclerview.layoutManager = LinearLayoutManager(activity)
        getBinding().contentsRecyclerview.adapter = adapter
    }

    override fun show() {
        super.show()
        // Before the first show's onCreate, adapter is null and the safe call skips it; after
        // that, every show re-reads the list.
        adapter?.notifyDataSetChanged()
        updateCountries(selectedCountries)
    }

    /** The picked countries along the bottom; tapping one takes it out again. */
    fun updateCountries(list: ArrayList<CountryData>) {
        val layout = getBinding().bottomSelectedLayout
        layout.removeAllViews()
        for (country in list) {
            val item = SelectedItemBinding.inflate(layoutInflater)
            item.nameText.text = country.name
            item.itemView.tag = country
            item.itemView.setOnClickListener(CountryDialogClickListener(this, 0))
            layout.addView(item.root)
        }
        layout.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // With two countries picked, the label reads the apply text followed by " (2/5)"; the 5 is
        // only text, and this method caps nothing.
        getBinding().nextTextview.text = activity.getString(R.string.btn_apply) + " (" + list.size + "/5)"
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every edit, so each keystroke re-filters the adapter's list.
        adapter?.filter?.filter(s)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
