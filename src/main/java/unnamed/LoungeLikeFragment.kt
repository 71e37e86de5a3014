/*
 * Shows the lounge's likes as a two-column grid, and when there are none, an empty state with
 * explore, boost and purchase-banner actions. It reads matching counts from an activity-scoped
 * SettingsViewModel and thumbnail mode from a WaitingRoomViewModel owned by the parent fragment.
 * In onViewCreated it registers with the lounge, auth and data handlers and starts collecting the
 * activity's like count; onDestroyView undoes both. Lounge changes and each resume post a
 * LoungeRefreshTask to the UI thread.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.FindMatchingCount
import com.quaranex.meeff.util.AuthHandler
import com.quaranex.meeff.util.DataHandler
import com.quaranex.meeff.util.Logg
import com.quaranex.meeff.util.LoungeHandler
import com.quaranex.meeff.util.SwipeToDeleteCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.LoungeMainActions.enterMatch
import unnamed.LoungeMainActions.flowLikeCount
import unnamed.LoungeMainActions.onLoungeShowTip
import unnamed.LoungeMainActions.purchaseProduct
import unnamed.LoungeMainActions.setHotpickThumbnailVisible
import unnamed.LoungeMainActions.showPurchaseOneMoreDialog

class LoungeLikeFragment : BaseFragment2(), LoungeHandler.OnLoungeChangedListener, AuthHandler.OnUserBlockListener, DataHandler.OnMeChangedListener {
    lateinit var viewBinding: FragmentLoungeLikeBinding
    private val lazyAction: Lazy<MainActivity> = lazy { getMainActivity() }
    /**
     * Holds the like-count collection started in onViewCreated so onDestroyView can cancel it.
     */
    var job: Job? = null
    /**
     * Activity-scoped, so the counts are shared with other fragments of the same activity.
     */
    private val matchingViewModel: Lazy<SettingsViewModel> = activityViewModels<SettingsViewModel>()

    /**
     * Owned by the parent fragment, so siblings under that parent share the same view-mode state.
     */
    val loungeViewModel: Lazy<WaitingRoomViewModel> =
        viewModels<WaitingRoomViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Built on first access and held by the fragment, so the same adapter is reused when the view
     * is recreated.
     */
    private val adapterLazy =
        lazy { LoungeAdapter(getMainActivity()) }
    val adapter get() = adapterLazy.value

    fun getMatchingViewModel(): SettingsViewModel = matchingViewModel.value

    /**
     * Fills the no-result banner from one randomly chosen matching type; the icon, title and count
     * arrays share one order, so a single index picks all three.
     */
    fun onUpdateUserCount(item: FindMatchingCount?) {
        val matchingCountTypeResIdList =
            intArrayOf(
                R.drawable.m_shape_circle_orange,
                R.drawable.m_shape_circle_red,
                R.drawable.m_shape_circle_funchsia,
                R.drawable.m_shape_circle_purple
            )
        val infoMessageResIdList =
            intArrayOf(
                R.string.ids_renewal_01081,
                R.string.ids_renewal_01083,
                R.string.ids_renewal_01085,
                R.string.ids_renewal_01087
            )

        try {
            item?.apply {
                val matchingCountList =
                    arrayOf(voiceBloomCount, vibeMeetCount, faceTalkCount, blindMatchCount)
                // Math.random() is in [0, 1), so the index is 0 to 3; for example 0.6 × 4 = 2.4
                // gives 2, the faceTalk count with the fuchsia circle.
                val selectedMatchingCountType = Math.random().times(matchingCountList.size).toInt()

                viewBinding.noResultFindBannerIcon.setBackgroundResource(matchingCountTypeResIdList[selectedMatchingCountType])
                viewBinding.noResultFindBannerTitle.setText(infoMessageResIdList[selectedMatchingCountType])
                viewBinding.noResultFindBannerContent.text = Html.fromHtml(
                    getString(R.string.ids_renewal_01768).format(matchingCountList[selectedMatchingCountType]),
                    Html.FROM_HTML_MODE_LEGACY
                )
                viewBinding.noResultFindBanner.apply {
                    // The index is stored in the tag so the banner's click can buy product id
                    // index + 1, for example index 2 buys "3".
                    tag = selectedMatchingCountType
                    visibility = View.VISIBLE
                }
            }

            // Runs even when item is null; the boost action shows only while the user has no valid
            // boost date.
            viewBinding.noResultActionBoost.visibility =
                if (GlobalApplication.getCurrentUser().isItemBoostValidDate() == null) View.VISIBLE else View.GONE
        } catch (e: Throwable) {
            /* do nothing */
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding = FragmentLoungeLikeBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onDestroyView() {
        // Cancelling and unregistering before the view is destroyed stops later callbacks from
        // reaching a released binding.
        job?.cancel()
        GlobalApplication.instance.apply {
            loungeHandler.unregisterLoungeChangedListener(this@LoungeLikeFragment)
            authHandler.unregisterOnUserBlockListener(this@LoungeLikeFragment)
            dataHandler.unregisterMeChangedListener(this@LoungeLikeFragment)
        }

        super.onDestroyView()
    }

    override fun onLoungeChanged() {
        // 대기실 갱신
        activity?.runOnUiThread(LoungeRefreshTask(this, 0))
    }

    override fun onMeChanged() {
        // lifecycleScope runs on the main dispatcher, so the view update happens there whichever
        // thread calls onMeChanged.
        lifecycleScope.launch {
            // 내 정보 갱신
            viewBinding.noResultActionBoost.visibility =
                if (GlobalApplication.getCurrentUser().isItemBoostValidDate() == null) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            // Reapplies the current counts on every resume, which also picks a new random banner
            // type.
            onUpdateUserCount(matchingViewModel.value.throttle.value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 대기실 갱신
        activity?.runOnUiThread(LoungeRefreshTask(this, 0))
    }

    override fun onUserBlock() {
        Logg.d(TAG, "onUserBlock")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new count value runs onUpdateUserCount again, tied to the view's lifecycle.
        matchingViewModel.value.throttle.observe(viewLifecycleOwner, ::onUpdateUserCount)

        // A mode differing from the adapter's asks for confirmation; declining or cancelling posts
        // the adapter's own mode back, which then matches and returns early, so the dialog doesn't
        // reopen.
        loungeViewModel.value.viewModeThumb.observe(viewLifecycleOwner) { useThumbnail ->
            if (useThumbnail == adapter.isThumbnailMode()) return@observe

            (activity as? MainActivity)?.apply {
                AlertDialog.Builder(this)
                    .setMessage(if (useThumbnail) R.string.use_hot_pick_thumb_ask_dialog_message else R.string.use_hot_pick_full_ask_dialog_message)
                    .setPositiveButton(android.R.string.ok) { _, _ -> setHotpickThumbnailVisible(useThumbnail) }
                    .setNegativeButton(R.string.ids_780) { d, _ -> loungeViewModel.value.viewModeThumb.postValue(adapter.isThumbnailMode()); d.dismiss() }
                    .setOnCancelListener { loungeViewModel.value.viewModeThumb.postValue(adapter.isThumbnailMode()) }
                    .show()
            }
        }

        viewBinding.apply {
            rv.apply {
                setHasFixedSize(true)
                layoutManager =
                    GridLayoutManager(requireContext(), 2).apply {
                        spanSizeLookup =
                            object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int =
                                    if (this@LoungeLikeFragment.adapter.getViewType(position) != LoungeAdapter.VIEW_TYPE_ITEM) spanCount
                                    else 1
                            }
                    }
                adapter =
                    this@LoungeLikeFragment.adapter.apply {
                        onLoungeShowTipClick = {
                            getMainActivity().onLoungeShowTip(false)
                        }

                        onDiamondPick = { getMainActivity().showPurchaseOneMoreDialog() }
                        // A like confirmed in its long-press dialog goes to the view model (handleRoom).
                        onWaitingRoomSelected = LoungeTopBannerListener(this@LoungeLikeFragment, 1)
                    }

                // The two swipe callbacks call onSwipeItem with true and false respectively.
                ItemTouchHelper(
                    SwipeToDeleteCallback(
                        { position -> this@LoungeLikeFragment.adapter.onSwipeItem(position, true) },
                        { position -> this@LoungeLikeFragment.adapter.onSwipeItem(position, false) },
                    ),
                ).attachToRecyclerView(this)
            }

            // Stays hidden until the like-count flow reports a count of zero or less.
            noResultLayout.visibility = View.GONE

            noResultActionExplore.setOnClickListener {
                getMainActivity().enterMatch()
            }

            noResultActionBoost.apply {
                setOnClickListener {
                    getMainActivity().purchaseProduct(Jsons.PRODUCT_ID_BOOST)
                }

                visibility = if (GlobalApplication.getCurrentUser().isItemBoostValidDate() == null) View.VISIBLE else View.GONE
            }

            noResultFindBanner.apply {
                visibility = View.GONE
                // The banner only becomes visible after onUpdateUserCount has put its index in the
                // tag.
                setOnClickListener { view -> getMainActivity().purchaseProduct((view.tag as Int).inc().toString()) }
            }
        }

        GlobalApplication.instance.apply {
            // Registered after the views are set up, paired with the unregistration in
            // onDestroyView.
            loungeHandler.registerLoungeChangedListener(this@LoungeLikeFragment)
            authHandler.registerOnUserBlockListener(this@LoungeLikeFragment)
            dataHandler.registerMeChangedListener(this@LoungeLikeFragment)
        }

        job =
            lifecycleScope.launch {
                // A positive count hides the empty state; any other count shows it.
                getMainActivity().flowLikeCount.collect { count ->
                    if (count > 0) {
                        viewBinding.noResultLayout.visibility = View.GONE

                        val surfaceView =
                            viewBinding.rv.children
                                .firstOrNull { view ->
                                    view.findViewById<TextureView>(R.id.surface_view)?.let { surfaceView ->
                                        if (surfaceView.alpha != 0.0f) return@firstOrNull true // 보이는 뷰
                                        false
                                    } ?: false
                                }?.findViewById<TextureView>(R.id.surface_view)

                        if (surfaceView?.alpha == 0.0f)
                            surfaceView.animate().alpha(1.0f).setDuration(1000L).start()
                    } else viewBinding.noResultLayout.visibility = View.VISIBLE
                }
            }
    }
}
