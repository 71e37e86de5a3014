/*
 * Connects an ad list fragment to its view models' flows and routes each emitted value to the
 * fragment's UI. A collector built with a phase outside 0–3 is invoked once with a CoroutineScope.
 * It then launches four collectors, phases 0 to 3, for tabs, ads, total reward and sort type. Each
 * of those handles the values of one flow.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel
import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.model.entity.AOSortType
import com.quaranex.meeff.kr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// phase 0-3 handle one flow value each; any other phase starts collecting those flows in the given scope
class ListViewModelCollector(
    private val fragment: BaseAdListFragment,
    private val phase: Byte,
) {

    /**
     * Holds the value most recently passed to invoke; every branch casts it to the type its phase
     * expects.
     */
    var item: Any? = null

    @JvmName("invoke")
    suspend operator fun invoke(value: Any?) {
        item = value
        when (phase) {
            0.toByte() -> {
                (fragment.createViewModel() as AOBaseListViewModel).processTabs(this.item as List<*>)
            }
            1.toByte() -> {
                // Once the list is submitted, the callback asks the fragment's root view to lay
                // itself out again.
                fragment.adapter.value.submitList(this.item as List<*>) {
                    fragment.binding.root.requestLayout()
                }
            }
            2.toByte() -> {
                val txt = this.item as String
                var title = txt as CharSequence
                // Colors from the first match to the end of the text; a match starting at index 5
                // in a 15-character title spans 5 to 15, and no match leaves the text plain.
                val match = BaseAdListFragment.DIGITS_REGEX.find(title)
                if (match != null) {
                    val start = match.range.first

                    val color = fragment.requireContext().getColor(R.color.ao_text_normal)
                    title = SpannableString(title).apply {
                        setSpan(
                            ForegroundColorSpan(color), start, txt.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                fragment.setTitle(title)
            }
            3.toByte() -> {
                fragment.setSubtitle((item as AOSortType).filterName)
            }
            else -> {
                // A value here that is not a CoroutineScope makes this cast throw.
                val scope = this.item as CoroutineScope
                val viewModel2 = fragment.viewModel2.value as AOListPagerViewModel

                // Tabs come from viewModel2, while the other three flows come from
                // createViewModel().
                viewModel2.tabs.onEach(ListViewModelCollector(fragment, 0)::invoke).launchIn(scope)

                (fragment.createViewModel() as AOBaseListViewModel).ads.onEach(ListViewModelCollector(fragment, 1)::invoke).launchIn(scope)

                (fragment.createViewModel() as AOBaseListViewModel).totalReward.onEach(ListViewModelCollector(fragment, 2)::invoke).launchIn(scope)

                (fragment.createViewModel() as AOBaseListViewModel).currentSortType.onEach(ListViewModelCollector(fragment, 3)::invoke).launchIn(scope)

                // launchIn returns at once, so event handling starts without waiting for any flow
                // to emit.
                fragment.handleEvent(scope)
            }
        }
    }

}
