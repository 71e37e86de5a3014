/*
 * Shows an ad list screen with a banner pager, a row of tags, a sort label and a total-reward
 * header. onCreateView looks up the views and wraps them in a NormalListBinding that every
 * accessor reads. onViewCreated attaches the adapters and the page callback. handleEvent collects
 * the view model's total reward, tags, selected tag and banners into those adapters, and render
 * reacts to one-shot events by scrolling to a tag or consuming the selection. Banner auto-scroll
 * runs as one coroutine held in collectJob: startAutoScroll starts it, while onLoadStart (when the
 * app bar is off screen) and onDestroyView cancel it.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoListType
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.list.AOListNormalEvent
import co.vellezo.offerwall.base.presenter.list.AOListNormalViewModel
import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.base.ui.view.NestedScrollableHost
import co.vellezo.offerwall.model.entity.AOBanner
import co.vellezo.offerwall.ui.common.ext.aoDp
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted
import co.vellezo.offerwall.ui.common.ext.setAOCurrentItemWithDuration
import co.vellezo.offerwall.ui.common.view.aoSetCornerOutline
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.quaranex.meeff.kr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.min

/**
 * 광고 목록이 보여지는 `Fragment`.
 */
internal class NormalListFragment :
    BaseAdListFragment<AOListNormalEvent, AOListNormalViewModel>() {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Set only when onCreateView finds every required view, and cleared in onDestroyView; each
     * binding!! read relies on running between those two calls.
     */
    private var binding: NormalListBinding? = null
    /**
     * The delegated view model, which createViewModel also returns so the base class works with
     * this same instance.
     */
    private val viewModel3 by vellezoViewModels(AOListNormalViewModel::class)
    /**
     * Handle of the running banner auto-scroll loop; null means no loop, and startAutoScroll
     * checks this before launching another.
     */
    private var collectJob: Job? = null
    // Its getter takes another JVM name: getTagsAdapter() is the overridden accessor.
    @get:JvmName("tagsAdapterValue")
    private val tagsAdapter by lazy { getTagsAdapter() }
    /**
     * Each banner click is forwarded to the view model together with its page position.
     */
    private val bannerAdapter by lazy { BannerPagerAdapter { position, banner -> viewModel3.onBannerClick(position, banner) } }
    /**
     * Created on first use because requireContext needs an attached fragment; the one instance is
     * reused for every tag scroll, with its target reset each time.
     */
    private val smoothScroller by lazy { CenterLockSmoothScroller(requireContext()) }
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        // The sort label shows the selected banner's title when that item is an AOBanner.Ad; any
        // other item type, or no list, sets the text to null.
        override fun onPageSelected(position: Int) {
            with(binding!!.sort as AOTextView) {
                text = (bannerAdapter.newList?.get(position) as? AOBanner.Ad)?.title
            }
        }
    }

    /**
     * These getters read the views of the current binding, so they follow a recreated view.
     */
    private val adsRecyclerView: RecyclerView get() = binding!!.ads as RecyclerView

    private val appBar: AppBarLayout get() = binding!!.appBar as AppBarLayout

    // Its getter takes another JVM name: getCollapsingToolbar() is the overridden accessor.

    @get:JvmName("collapsingToolbarValue")

    private val collapsingToolbar: CollapsingToolbarLayout get() = binding!!.collapsingToolbar as CollapsingToolbarLayout

    /**
     * The same total-rewards view is returned by getTitleView and written by setTitle.
     */
    private val headerTextView: AOTextView get() = binding!!.totalRewards as AOTextView

    /**
     * Hands the delegated instance to the base class rather than creating a new one.
     */
    override fun createViewModel(): AOListNormalViewModel = viewModel3

    /**
     * Each tag click passes the tag to onTagClick; in the shown code the visible selection changes
     * only through the selectedTag collector in handleEvent.
     */
    private fun getTagsAdapter() = TagsAdapter { tag -> viewModel3.onTagClick(tag) }

    /**
     * Handles one-shot list events; any event other than the two below is ignored.
     */
    override fun render(event: AOListNormalEvent) {
        when (event) {
            is AOListNormalEvent.CenterScrollSelectedTag -> {
                val position =
                    event.position
                // A position of -1 means there is no tag to scroll to, which matches the not-found
                // value of indexOfFirst.
                if (position == -1) return

                val view = binding!!.tags as RecyclerView
                val clickedItemPosition = view.layoutManager as LinearLayoutManager
                // The shared scroller gets its new target before the layout manager starts it.
                smoothScroller.targetPosition = position
                clickedItemPosition.startSmoothScroll(smoothScroller)
            }
            is AOListNormalEvent.ConsumeSelectedTag -> {
                // viewModel2 comes from the base class, and consuming the selection is left to
                // that view model.
                viewModel2.value.consumeSelectedTag()
            }
            else -> Unit
        }
    }

    /**
     * Starts four independent collectors in the given scope, so tags, the selection and banners
     * can arrive in any order.
     */
    override fun handleEvent(scope: CoroutineScope) {
        // The header shows the page's total reward.
        viewModel3.totalReward.onEach { setTitle(it) }.launchIn(scope)
        // Null selections are dropped, and nothing happens until the tags collector below has
        // stored a list.
        viewModel2.value.selectedTag.filterNotNull().onEach { tag ->
            tagsAdapter.newList?.apply {
                val currentSelected =
                    indexOfFirst { it.isSelected }
                // If no tag is currently selected, there is nothing to clear before marking the
                // new tag.
                if (currentSelected != -1) {
                    // Items are replaced with copies rather than changed in place, and the
                    // "refresh" payload lets the adapter rebind only part of that row.
                    this[currentSelected] = this[currentSelected].copy(isSelected = false)
                    tagsAdapter.notifyItemChanged(currentSelected, "refresh")
                }
                val clickedItemIndex =
                    indexOfFirst { it.slug == tag }
                // If the selected slug is not in the list, the old selection has already been
                // cleared, so no tag is left marked.
                if (clickedItemIndex == -1) return@onEach

                this[clickedItemIndex] = this[clickedItemIndex].copy(isSelected = true)
                tagsAdapter.notifyItemChanged(clickedItemIndex, "refresh")
            } ?: return@onEach
        }.launchIn(scope)
        // An empty emission keeps the previous tags.
        viewModel3.tags.onEach { list ->
            if (list.isEmpty()) return@onEach
            // A mutable copy is stored so the selection collectors can replace items in place; a
            // full refresh follows.
            tagsAdapter.newList = list.toMutableList()
            tagsAdapter.notifyDataSetChanged()
        }.launchIn(scope)
        // Null or empty banner lists are skipped; a real list makes the pager visible and clears
        // any tag selection.
        viewModel3.banners.filterNotNull().onEach { list ->
            if (list.isEmpty()) return@onEach
            bannerAdapter.newList = list
            (binding!!.banner as ViewPager2).visibility = View.VISIBLE
            // With a single banner the loop would only wrap from page 0 back to page 0, so
            // auto-scroll needs at least two pages.
            if (list.size > 1) {
                startAutoScroll()
            }
            tagsAdapter.newList?.apply lambda@{
                val currentSelected =
                    indexOfFirst { it.isSelected }
                // Unlike the selectedTag collector, this call passes no payload, so the whole row
                // is rebound.
                if (currentSelected == -1) return@lambda

                this[currentSelected] = this[currentSelected].copy(isSelected = false)
                tagsAdapter.notifyItemChanged(currentSelected)
            }
        }.launchIn(scope)
    }

    override fun setTitle(title: CharSequence) {
        (binding!!.totalRewards as AOTextView).text = title
    }

    /**
     * The subtitle goes into the sort label, the same view that onPageSelected overwrites with
     * banner titles.
     */
    override fun setSubtitle(mediaName: String) {
        (binding!!.sort as AOTextView).text = mediaName
    }

    override fun getRecyclerView(): RecyclerView = adsRecyclerView

    override fun getAppBarLayout(): AppBarLayout = appBar

    override fun getCollapsingToolbar(): CollapsingToolbarLayout = collapsingToolbar

    override fun getTitleView(): AOTextView = headerTextView

    /**
     * getGlobalVisibleRect returns false when no part of the app bar is on screen.
     */
    override fun onLoadStart() {
        val globalVisibleRect = Rect()
        val isVisible = (binding!!.appBar as AppBarLayout).getGlobalVisibleRect(globalVisibleRect)
        // A zero-height rect also counts as hidden, and in that case the loop is stopped instead
        // of started.
        if (isVisible && globalVisibleRect.height() > 0) {
            startAutoScroll()
        } else {
            // Clearing the handle after cancelling lets a later startAutoScroll launch a fresh
            // loop.
            collectJob?.cancel()
            collectJob = null
        }
    }

    /**
     * The loop is started through startAutoScroll, so it is stored in collectJob and onLoadStart
     * can cancel it.
     */
    override fun onLoadEnd() {
        startAutoScroll()
    }

    /**
     * Screens narrower than 640 dp keep the layout's own widths; wider screens cap the top bar and
     * the content at a maximum width.
     */
    override fun setupContent() {
        val screenWidthDp = resources.configuration.screenWidthDp
        if (screenWidthDp < 640) {
            return
        }

        // For example, a 900 dp screen with a non-LIST type picks ao_max_width_728, and a 1200 dp
        // screen picks ao_max_width_1084; the LIST type always uses ao_max_width_640.
        val maxWidth: Int = if (Vellezo.config.listType == VellezoListType.LIST) {
            resources.getDimension(R.dimen.ao_max_width_640).toInt()
        } else {
            when {
                screenWidthDp < 1080 -> {
                    resources.getDimension(R.dimen.ao_max_width_728).toInt()
                }
                else -> {
                    resources.getDimension(R.dimen.ao_max_width_1084).toInt()
                }
            }
        }

        // The screen width passes through aoDp before it is compared with the pixel value from
        // getDimension; the smaller value is applied to both containers.
        val consideredWidth = min(screenWidthDp.aoDp(), maxWidth)
        with(binding!!.contentTop as ConstraintLayout) {
            // Reassigning layoutParams, rather than only changing their fields, makes the view
            // request a new layout.
            layoutParams = layoutParams.apply {
                width = consideredWidth
            }
        }

        with(binding!!.content as FrameLayout) {
            layoutParams = layoutParams.apply {
                width = consideredWidth
            }
        }
    }

    fun startAutoScroll() {
        // Does nothing while the banner is hidden (before any banners arrive) or while a loop is
        // running, so the repeated calls from onLoadStart, onLoadEnd and the banners collector do
        // not stack loops.
        if ((binding!!.banner as ViewPager2).visibility == View.VISIBLE && collectJob == null) {
            // The Job from aoRepeatOnStarted is kept so that onLoadStart and onDestroyView can
            // cancel it.
            collectJob = aoRepeatOnStarted { autoScroll() }
        }
    }

    private suspend fun autoScroll() {
        // Runs until its job is cancelled; delay is a cancellable suspension point, so
        // cancellation ends the loop there.
        while (true) {
            delay(3000L)
            val nextSlide =
                (binding!!.banner as ViewPager2).currentItem + 1
            // Wraps from the last page to the first: with 3 banners and currentItem 2, nextSlide
            // is 3, which is not below itemCount 3, so page 0 is shown.
            val input =
                if (nextSlide >= bannerAdapter.itemCount) {
                    0
                } else {
                    nextSlide
                }

            (binding!!.banner as ViewPager2).setAOCurrentItemWithDuration(input, 500L)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each required view is looked up in turn, and id always holds the last id tried, so the
        // error message names the first view that is missing.
        val view = inflater.inflate(R.layout.ao_fragment_normal_list, container, false)
        var id = R.id.ao_ads
        val aoAdsRV = view.findViewById<RecyclerView>(id)
        if (aoAdsRV != null) {
            id = R.id.ao_banner
            val aoBannerVP = view.findViewById<ViewPager2>(id)
            if (aoBannerVP != null) {
                id = R.id.ao_banner_line
                val aoBannerLine = view.findViewById<View>(id)
                if (aoBannerLine != null) {
                    id = R.id.ao_banners_nested_scrollable_host
                    val aoBannersNestedScrollableHost = view.findViewById<NestedScrollableHost>(id)
                    // The banner scroll host must exist, but it is not stored in the binding.
                    if (aoBannersNestedScrollableHost != null) {
                        id = R.id.ao_content
                        val aoContent = view.findViewById<FrameLayout>(id)
                        if (aoContent != null) {
                            id = R.id.ao_content_top
                            val aoContentTop = view.findViewById<ConstraintLayout>(id)
                            if (aoContentTop != null) {
                                id = R.id.ao_empty_view
                                val aoEmptyList = view.findViewById<AOTextView>(id)
                                if (aoEmptyList != null) {
                                    id = R.id.ao_list_appbar
                                    val aoListAppBar = view.findViewById<AppBarLayout>(id)
                                    if (aoListAppBar != null) {
                                        id = R.id.ao_list_collapsing_toolbar
                                        val aoListCollapsingToolbar =
                                            view.findViewById<CollapsingToolbarLayout>(id)
                                        if (aoListCollapsingToolbar != null) {
                                            // The inflated root is cast to CoordinatorLayout and
                                            // returned as the fragment view once binding is set.
                                            val coordinatorlayout =
                                                view as CoordinatorLayout
                                            id = R.id.ao_sort
                                            val aoSort = view.findViewById<AOTextView>(id)
                                            if (aoSort != null) {
                                                id = R.id.ao_tags
                                                val aoTagsRV = view.findViewById<RecyclerView>(id)
                                                if (aoTagsRV != null) {
                                                    id = R.id.ao_tags_nested_scrollable_host
                                                    val aoTagsNestedScrollableHost =
                                                        view.findViewById<NestedScrollableHost>(id)
                                                    if (aoTagsNestedScrollableHost != null) {
                                                        id = R.id.ao_total_rewards
                                                        val aoTotalRewards =
                                                            view.findViewById<AOTextView>(id)
                                                        if (aoTotalRewards != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // twelve of those views go into the binding.
                                                            binding = NormalListBinding(
                                                                aoAdsRV, aoBannerVP, aoBannerLine,
                                                                aoContent, aoContentTop,
                                                                aoEmptyList, aoListAppBar,
                                                                aoListCollapsingToolbar,
                                                                aoSort, aoTagsRV,
                                                                aoTagsNestedScrollableHost,
                                                                aoTotalRewards
                                                            )
                                                            return coordinatorlayout
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val res = view.resources
        // getResourceName gives the full package:type/entry name of the missing id.
        val msg = "Missing required view with ID: ".plus(res.getResourceName(id))
        ErrorReporter3.report(msg)
        // Returning null leaves binding unset and the fragment without a view.
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding!!.banner as ViewPager2).unregisterOnPageChangeCallback(pageChangeCallback)
        collectJob?.cancel()
        collectJob = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are attached here, after onCreateView has set binding; the callback registered
        // here is removed in onDestroyView.
        with(binding!!.banner as ViewPager2) {
            adapter = bannerAdapter
            registerOnPageChangeCallback(pageChangeCallback)
            aoSetCornerOutline(13f)
        }

        with(binding!!.tags as RecyclerView) {
            adapter = tagsAdapter
        }

        with(binding!!.sort as AOTextView) {
            // A sort click only notifies the view model.
            setOnClickListener {
                viewModel3.onSortClick()
            }
        }
    }
}
