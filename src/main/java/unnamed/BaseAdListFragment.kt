/*
 * Shows a list of ads in a RecyclerView and keeps it in step with two view models: the one from
 * createViewModel() supplies the rows and receives taps, impressions and tabs, and the pager model
 * viewModel2 supplies loading state and tabs. onViewCreated picks a linear or grid layout from the
 * configured list type and screen width, and attaches the adapter. It then starts collectors that
 * turn loading state into the onLoadStart/onLoadEnd hooks and forward tabs to processTabs.
 * Impressions for visible ad rows are recorded whenever scrolling stops. Subclasses supply the
 * views through the abstract getters and may override the load hooks and handleEvent.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoListType
import co.vellezo.offerwall.base.presenter.vellezoActivityViewModels
import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel
import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOAds
import co.vellezo.offerwall.model.entity.AOFooter
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal abstract class BaseAdListFragment<E, VM : AOBaseListViewModel<E>> : BaseViewModelFragment2<E, VM>() {
    val viewModel2: Lazy<AOListPagerViewModel> = vellezoActivityViewModels(AOListPagerViewModel::class)
    var isFirstLoad = false
    
    companion object {
        @JvmField
        val DIGITS_REGEX = "[0-9]+".toRegex()
    }
    
    // Holds the list adapter, created on first access: row timers run in the view's scope, a row
    // tap goes to the view model, and brand lists use the compact rows.
    val adapter = lazy {
        AdListAdapter(
            lifecycleScope,
            { time -> createViewModel().calculatorTime(time) },
            { createViewModel().onFooterClick() },
            { ad -> createViewModel().onAdClick(ad) },
            createViewModel().isBrand,
        )
    }
    
    // Impressions are recorded for the rows on screen each time a scroll comes to rest.
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) trackVisibleImpressions()
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        with(getRecyclerView()) {
            // A layout manager that is already set, for example from XML or a subclass, is kept as
            // it is.
            if (layoutManager == null) {
                layoutManager = if (Vellezo.config.listType == VellezoListType.LIST) {
                    LinearLayoutManager(requireContext())
                } else {
                    // Even in grid mode, narrow screens get one column: 500dp gives a linear list,
                    // 800dp gives 2 columns and 1200dp gives 3.
                    val screenDp = resources.configuration.screenWidthDp
                    when {
                        screenDp < 640 -> LinearLayoutManager(requireContext())
                        else -> {
                            val spanCount = if (screenDp >= 1080) 3 else 2
                            GridLayoutManager(requireContext(), spanCount).apply {
                                // The lookup receives the same span count as the grid so item
                                // sizes stay consistent with the column count.
                                // The footer row takes the whole width.
                                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                    // Inside with(getRecyclerView()), `adapter` resolves to the
                                    // RecyclerView's adapter rather than the fragment's lazy
                                    // property; it is assigned below, before any layout asks for
                                    // span sizes.
                                    override fun getSpanSize(position: Int): Int =
                                        if ((adapter as AdListAdapter).getItem(position) is AOFooter) spanCount else 1
                                }
                            }
                        }
                    }
                }
            }
            
            // The label reaches the fragment's lazy adapter. The observer is registered before the
            // adapter is attached, so it sees the first insertion.
            val listAdapter = this@BaseAdListFragment.adapter.value as AdListAdapter
            listAdapter.registerAdapterDataObserver(OneShotInsertObserver(this@BaseAdListFragment, listAdapter))
            adapter = listAdapter
            
            addOnScrollListener(scrollListener)
        }
        
        setupContent()
        
        // onLoadStart fires once each time this block starts, before any state arrives;
        // filterNotNull skips an empty initial state.
        aoRepeatOnStarted {
            onLoadStart()
            viewModel2.value.listViewModelStateFlow.filterNotNull().collectLatest {
                if (it.isLoading) {
                    onLoadStart()
                } else {
                    onLoadEnd()
                }
            }
        }
        
        // Every list the view model builds replaces the shown one.
        lifecycleScope.launch {
            // Only the AOAds elements of each emitted list reach the adapter; elements of other
            // types are dropped.
            createViewModel().ads.collectLatest {
                (adapter.value as AdListAdapter).submitList(it.filterIsInstance<AOAds>())
            }
        }
        // The pager's tabs (loaded by the list screen) give this page its ads.
        aoRepeatOnStarted {
            viewModel2.value.tabs.collectLatest { tabs -> if (tabs.isNotEmpty()) createViewModel().processTabs(tabs) }
        }
        // The repeating block's scope is handed on, so whatever a subclass launches in handleEvent
        // stops with that block.
        aoRepeatOnStarted { handleEvent(this) }
    }
    
    abstract fun setupContent()
    
    abstract fun getCollapsingToolbar(): CollapsingToolbarLayout
    
    abstract fun getAppBarLayout(): AppBarLayout
    
    abstract fun getTitleView(): AOTextView
    
    abstract fun getRecyclerView(): RecyclerView
    
    abstract fun setSubtitle(message: String)
    
    abstract fun setTitle(text: CharSequence)
    
    fun trackVisibleImpressions() {
        // If the adapter or layout manager is not set yet, nothing is recorded.
        val adapter = getRecyclerView().adapter as? AdListAdapter ?: return
        val layoutManager = getRecyclerView().layoutManager ?: return
        
        // Any other layout manager type records nothing.
        val (start, end) = when (layoutManager) {
            is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition() to layoutManager.findLastVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition() to layoutManager.findLastVisibleItemPosition()
            else -> return
        }
        
        // -1 means no row is visible. With start 3 and end 6, rows 3 to 6 are checked and only
        // AOAd rows are counted.
        if (start != -1 && start <= end) {
            for (index in start..end) {
                // Stops early if the list shrank below the visible positions.
                if (index >= adapter.itemCount) break
                
                // A failure on one row is logged and the loop moves on to the next row.
                try {
                    val item = adapter.getItem(index)
                    if (item is AOAd) {
                        createViewModel().addImpression(item.id)
                    }
                } catch (e: Exception) {
                    AOLogger.e("Error in addImpression : ${e.message}")
                }
            }
        }
    }
    
    open fun onLoadStart() {
    
    }
    
    open fun onLoadEnd() {
    
    }
    
    open fun handleEvent(lifecycleScope: CoroutineScope) {
    
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addOnScrollListener in onViewCreated, so a recreated view does not end up
        // with a stale listener.
        getRecyclerView().removeOnScrollListener(scrollListener)
    }
}
