/*
 * A RecyclerView adapter that shows a list of strings as checkboxes for one of two signup screens,
 * picked by variant: 0 serves RegisterLanguageFragment and 1 serves NationalityFragment. Every
 * method branches on variant but does the same work, casting to that variant's fragment type.
 * Binding colors the first case-insensitive match of the trimmed search text and checks the row
 * equal to selectedValue. onSelectionChanged records the choice and enables the host screen's next
 * button only for a non-empty value.
 */
package unnamed

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.kr.R
import java.util.Locale

/**
 * The constructor is private, so only the two secondary constructors below can build an adapter,
 * and they fix variant at 0 or 1; owner must be a SignupListOwner, because onSelectionChanged
 * casts it to one.
 */
class CheckableListAdapter private constructor(
    val variant: Byte,
    val host: BaseFragment2,
    val owner: Any,
    list: ArrayList<String>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * The one chosen item, or null when none is chosen; binding checks a row only when its text
     * equals this value.
     */
    var selectedValue: String? = null
    /**
     * The raw query text; when it is null, binding skips highlighting and rows show plain text.
     */
    var search: String? = null
    /**
     * items holds the rows that are shown and allItems holds the full list; init fills both from
     * the same list, so they are separate lists that start with equal contents.
     */
    val items = ArrayList<String>()
    val allItems = ArrayList<String>()

    init {
        allItems.addAll(list)
        items.addAll(list)
    }

    constructor(
        fragment: RegisterLanguageFragment,
        activity: FragmentActivity,
        list: ArrayList<String>,
        listener: SignupListOwner,
    ) : this(0, fragment, listener, list)

    constructor(
        fragment: NationalityFragment,
        activity: FragmentActivity,
        list: ArrayList<String>,
        callback: SignupListOwner,
    ) : this(1, fragment, callback, list)

    /**
     * TextUtils.isEmpty is true for both null and "", so clearing the choice or choosing an empty
     * string disables the next button; a SignupListOwner whose fragment is not of the variant's
     * type fails the cast with ClassCastException.
     */
    fun onSelectionChanged(value: String?) {
        when (this.variant.toInt()) {
            0 -> {
                this.selectedValue = value
                val listener = (this.owner as SignupListOwner)
                val badge = listener.fragment as RegisterLanguageFragment
                val binding = badge.viewBinding_
                binding.nextTextView.setEnabled(!TextUtils.isEmpty(value))
            }

            else -> {
                this.selectedValue = value
                val callback = (this.owner as SignupListOwner)
                val badge = callback.fragment as NationalityFragment
                val binding = badge.viewBinding_
                binding.nextTextView.setEnabled(!TextUtils.isEmpty(value))
            }
        }
    }

    /**
     * Each call builds a new LanguageFilter that gets this adapter and the variant code.
     */
    override fun getFilter(): Filter = when (this.variant.toInt()) {
        0 -> LanguageFilter(this, 0)
        else -> LanguageFilter(this, 1)
    }

    override fun getItemCount(): Int = when (this.variant.toInt()) {
        0 -> items.size
        else -> items.size
    }

    /**
     * Holders that are not CheckableViewHolder are left unbound; the holder's listener supplies
     * search, selectedValue and host for the row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.variant.toInt()) {
            0 -> {
                if (holder is CheckableViewHolder) {
                    val item = items[position]
                    val checkBox: CheckBox = holder.binding.checkBox
                    val secondFragment = holder.listener
                    val spannableString = SpannableString(item)

                    try {
                        val query = secondFragment.search
                        if (query != null) {
                            val normalized = query.lowercase(Locale.getDefault())
                            // Example: the query "  Eng " lowercases to "  eng ", and the loop
                            // below ends with startIndex 2 and endIndex 4.
                            var startIndex = 0
                            var endIndex = normalized.length - 1
                            var isCharFound = false

                            // trims characters up to ' ' from both ends
                            while (startIndex <= endIndex) {
                                val currentChar = normalized[if (isCharFound) endIndex else startIndex]
                                val isWhitespace = currentChar <= ' '

                                if (!isCharFound) {
                                    if (!isWhitespace) {
                                        isCharFound = true
                                    } else {
                                        startIndex++
                                    }
                                } else {
                                    if (!isWhitespace) {
                                        break
                                    }
                                    endIndex--
                                }
                            }

                            // With the indices from the example the pattern is "eng"; if the query
                            // is all whitespace, startIndex passes endIndex and the pattern is "",
                            // which every item contains, so a zero-length span is set at index 0.
                            val trimmedPattern = normalized.subSequence(startIndex, endIndex + 1).toString()

                            if (item != null) {
                                val fragment = secondFragment.host as RegisterLanguageFragment
                                val lowerInput = item.lowercase(Locale.getDefault())

                                // Example: for the item "English" and the pattern "eng",
                                // matchIndex is 0 and the span covers characters 0 to 3, coloring
                                // "Eng"; indexOf finds only the first occurrence, so later repeats
                                // stay uncolored.
                                if (lowerInput.contains(trimmedPattern)) {
                                    val matchIndex = item.lowercase(Locale.getDefault()).indexOf(trimmedPattern)
                                    val span = ForegroundColorSpan(fragment.resources.getColor(R.color.accent_color))

                                    spannableString.setSpan(
                                        span,
                                        matchIndex,
                                        matchIndex + trimmedPattern.length,
                                        33
                                    )
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    checkBox.setText(spannableString)
                    // The old listener is removed first, so setting the recycled row's checked
                    // state here does not report back to the holder as a change made by the user.
                    checkBox.setOnCheckedChangeListener(null)
                    checkBox.setChecked(item == secondFragment.selectedValue)
                    checkBox.setOnCheckedChangeListener(holder)
                }
            }

            else -> {
                // This mirrors the variant 0 branch; only the host is cast to NationalityFragment.
                if (holder is CheckableViewHolder) {
                    val item = items[position]
                    val checkBox: CheckBox = holder.binding.checkBox
                    val secondFragment = holder.listener
                    val spannableString = SpannableString(item)

                    try {
                        val query = secondFragment.search
                        if (query != null) {
                            val normalized = query.lowercase(Locale.getDefault())
                            var startIndex = 0
                            var endIndex = normalized.length - 1
                            var isCharFound = false

                            // trims characters up to ' ' from both ends
                            while (startIndex <= endIndex) {
                                val currentChar = normalized[if (isCharFound) endIndex else startIndex]
                                val isWhitespace = currentChar <= ' '

                                if (!isCharFound) {
                                    if (!isWhitespace) {
                                        isCharFound = true
                                    } else {
                                        startIndex++
                                    }
                                } else {
                                    if (!isWhitespace) {
                                        break
                                    }
                                    endIndex--
                                }
                            }

                            val trimmedPattern = normalized.subSequence(startIndex, endIndex + 1).toString()

                            if (item != null) {
                                val fragment = secondFragment.host as NationalityFragment
                                val lowerInput = item.lowercase(Locale.getDefault())

                                if (lowerInput.contains(trimmedPattern)) {
                                    val matchIndex = item.lowercase(Locale.getDefault()).indexOf(trimmedPattern)
                                    val span = ForegroundColorSpan(fragment.resources.getColor(R.color.accent_color))

                                    spannableString.setSpan(
                                        span,
                                        matchIndex,
                                        matchIndex + trimmedPattern.length,
                                        33
                                    )
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    checkBox.setText(spannableString)
                    checkBox.setOnCheckedChangeListener(null)
                    checkBox.setChecked(item == secondFragment.selectedValue)
                    checkBox.setOnCheckedChangeListener(holder)
                }
            }
        }
    }

    /**
     * Each variant inflates its own layout without attaching it to the parent, then looks up its
     * checkbox; if the checkbox is missing, the resource name is reported and a
     * NullPointerException is thrown. The root view must be a LinearLayout.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.variant.toInt()) {
        0 -> {
            val fragment = this.host as RegisterLanguageFragment
            val view = fragment.getLayoutInflater()
                .inflate(R.layout.item_language_first, group, false)

            val checkBox = ViewFinder.findChildViewById(R.id.language_first_checkbox, view) as CheckBox?
            if (checkBox == null) {
                val id = R.id.language_first_checkbox
                ErrorReporter3.report("Missing required view with ID: ${view.getResources().getResourceName(id)}")
                throw NullPointerException()
            } else {
                val itemBinding = CheckableItemBinding(view as LinearLayout, checkBox)
                CheckableViewHolder(this, itemBinding)
            }
        }

        else -> {
            val fragment = this.host as NationalityFragment
            val view = fragment.getLayoutInflater()
                .inflate(R.layout.item_nationality, group, false)

            val checkBox = ViewFinder.findChildViewById(R.id.nationality_checkbox, view) as CheckBox?
            if (checkBox == null) {
                val id = R.id.nationality_checkbox
                ErrorReporter3.report("Missing required view with ID: ${view.getResources().getResourceName(id)}")
                throw NullPointerException()
            } else {
                val itemBinding = CheckableItemBinding(view as LinearLayout, checkBox)
                CheckableViewHolder(this, itemBinding)
            }
        }
    }
}
