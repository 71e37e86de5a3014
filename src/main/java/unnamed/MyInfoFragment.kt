/*
 * Builds the my-page screen: a top bar with shop, coupon and settings buttons above a RecyclerView
 * of eleven menu rows driven by MyPageNavigator, plus three tooltip popups for the coupon and ruby
 * items. Views are bound in onCreateView, wired in onViewCreated and released in onDestroyView.
 * While the fragment is resumed it listens to the user and visitor handlers and refreshes the list
 * when they fire. Each tooltip sits in its own nullable field and is closed by its own dismiss
 * method, which, unless told to dismiss only, records the dismissal in preferences as a count or a
 * time stamp.
 */
package unnamed

import kotlinx.coroutines.Job
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.FindMatchingCount
import com.quaranex.meeff.model.SettingItem
import com.quaranex.meeff.util.DataHandler
import com.quaranex.meeff.util.VisitorHandler
import java.util.Calendar
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

class MyInfoFragment : BaseFragment2(), DataHandler.OnMeChangedListener, VisitorHandler.OnVisitorChangedListener {

    // --- Fields ---
    var __binding: FragmentMyInfoBinding? = null
    /**
     * Set in onViewCreated; until then updateMatchingCount and the change listeners find it null
     * and do nothing.
     */
    var adapter: MyPageNavigator? = null
    /**
     * Each tooltip field holds a popup only while one is open; its dismiss method clears it to
     * null even if dismissing throws.
     */
    var rubyCommonTooltip: PopupWindow? = null
    var couponTooltip: PopupWindow? = null
    var rubyExpiryTooltip: PopupWindow? = null
    /**
     * Launched on the fragment's lifecycleScope, not the view's, so onDestroyView cancels it by
     * hand.
     */
    var dataJob: Job? = null
    var tooltipShown = false
    var tooltipCount = 0

    /**
     * Scoped to the activity, so each fragment of that activity that asks for it gets the same
     * instance.
     */
    val viewModel: SettingsViewModel by activityViewModels()

    /**
     * Scoped to this fragment alone.
     */
    val popularViewModel: EventTracker by viewModels()

    // --- Tooltip/popup management ---

    fun checkRubyExpiryTooltip(scrollView: View, anchorView: View, showRubyExpiry: (Any?) -> Any?) {
        // Chooses the ruby tooltip: the expiry one when the nearest expiry is less than seven days
        // from now (or already past) and no acknowledged dismissal is stamped for today, otherwise
        // the common one; showRubyExpiry gets true or false to match. Nothing happens, callback
        // included, unless the fragment is resumed and a current user exists.
        if (!lifecycle.currentState.isAtLeast(State.RESUMED)) return
        val user = GlobalApplication.getCurrentUser() ?: return
        val expiry = user.rubyNearestExpiry
        if (expiry != null) {
            val calExpiry = Calendar.getInstance().apply { time = expiry }
            val calWeek = Calendar.getInstance().apply { add(Calendar.DATE, 7) }
            if (calExpiry.before(calWeek)) {
                val lastShown = prefs().getLong("ruby_expiry_tooltip_date", 0L)
                val calNow = Calendar.getInstance()
                val calLast = Calendar.getInstance().apply { timeInMillis = lastShown }
                // Only day numbers are compared: a stamp on day 40 with today on day 41 lets it
                // show, a stamp from earlier today blocks it, and 0 means no dismissal was ever
                // stored.
                if (calNow.get(Calendar.DAY_OF_YEAR) != calLast.get(Calendar.DAY_OF_YEAR) || lastShown == 0L) {
                    // The common tooltip is closed without counting, so only one ruby tooltip is
                    // up.
                    this.dismissRubyCommonTooltip(true)
                    this.lifecycleScope.launch(block = TooltipVisibilityHandler(scrollView, this@MyInfoFragment, null, 2) as suspend CoroutineScope.() -> Unit)
                    showRubyExpiry.invoke(true)
                    return
                }
            }
        }
        this.lifecycleScope.launch(block = TooltipVisibilityHandler(this@MyInfoFragment, anchorView, null) as suspend CoroutineScope.() -> Unit)
        showRubyExpiry.invoke(false)
    }

    /**
     * Closes the coupon tooltip if one is held; with dismissOnly false it first raises the stored
     * show count, e.g. from 2 to 3, with a synchronous commit.
     */
    fun dismissCouponTooltip(dismissOnly: Boolean) {
        val popup = couponTooltip ?: return
        if (!dismissOnly) {
            val count = prefs().getInt("coupon_tooltip_show_count", 0)
            prefs().edit().putInt("coupon_tooltip_show_count", count + 1).commit()
        }
        try {
            if (popup.isShowing) popup.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Cleared in finally, so a failed dismiss still empties the field and later calls
            // return at the null check.
            couponTooltip = null
        }
    }

    /**
     * Same pattern as the coupon tooltip, but an acknowledged dismissal also stores the current
     * time as the last date.
     */
    fun dismissRubyCommonTooltip(dismissOnly: Boolean) {
        val popup = rubyCommonTooltip ?: return
        if (!dismissOnly) {
            val count = prefs().getInt("ruby_common_tooltip_show_count", 0)
            prefs().edit()
                .putInt("ruby_common_tooltip_show_count", count + 1)
                .putLong("ruby_common_tooltip_last_date", System.currentTimeMillis())
                .commit()
        }
        try {
            if (popup.isShowing) popup.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            rubyCommonTooltip = null
        }
    }

    fun dismissRubyExpiryTooltip(dismissOnly: Boolean) {
        val popup = rubyExpiryTooltip ?: return
        if (!dismissOnly) {
            // checkRubyExpiryTooltip compares this stamp with today, so after an acknowledged
            // dismissal the expiry tooltip does not come back the same day.
            prefs().edit().putLong("ruby_expiry_tooltip_date", System.currentTimeMillis()).commit()
        }
        try {
            if (popup.isShowing) popup.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            rubyExpiryTooltip = null
        }
    }

    /**
     * The names MenuItemClickListener closes the tooltips by: the coupon button's tooltip (before the
     * coupon screen opens, or when it is tapped) and the ruby tooltips.
     */
    fun dismissBasicTooltipUnlockAlwaysBlind(dismissOnly: Boolean) = dismissCouponTooltip(dismissOnly)

    /**
     * Closes both ruby tooltips; the coupon tooltip is left alone.
     */
    fun hideTooltip(dismissOnly: Boolean) {
        dismissRubyCommonTooltip(dismissOnly)
        dismissRubyExpiryTooltip(dismissOnly)
    }

    /** The main screen's view model, by the name the menu's listeners read it. */
    fun getMyInfoViewModel(): SettingsViewModel = viewModel

    /** The remote settings the my-page rows read (e.g. "feature_face_verification"). */
    fun getConfig(): RemoteConfig = GlobalApplication.instance.remoteConfig

    fun updateMatchingCount() {
        try {
            // Nothing happens until the view model holds a count and the adapter exists; any
            // throwable here is swallowed.
            val matchingCount = viewModel.throttle.value as FindMatchingCount? ?: return
            val adapter = adapter ?: return
            adapter.matchingCount = matchingCount
            adapter.notifyDataSetChanged()
        } catch (_: Throwable) {
        }
    }

    // --- UI operations ---

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_my_info, parent, false)
        // If any of the five views is missing, missingId reports its resource name through
        // ErrorUtils.fail; if that call returns, onCreateView returns null and __binding stays
        // null, which onViewCreated checks.
        val couponImageView = ViewFinder.findChildViewById(R.id.coupon_imageview, view) as ImageView?
            ?: return missingId(view, R.id.coupon_imageview)
        val recyclerView = ViewFinder.findChildViewById(R.id.recyclerview, view) as RecyclerView?
            ?: return missingId(view, R.id.recyclerview)
        val settingImageView = ViewFinder.findChildViewById(R.id.setting_imageview, view) as ImageView?
            ?: return missingId(view, R.id.setting_imageview)
        val shopLottieView = ViewFinder.findChildViewById(R.id.shop_lottie_view, view) as LottieAnimationView?
            ?: return missingId(view, R.id.shop_lottie_view)
        val topBarLayout = ViewFinder.findChildViewById(R.id.top_bar_layout, view) as LinearLayout?
            ?: return missingId(view, R.id.top_bar_layout)
        val root = view as ConstraintLayout
        val result = FragmentMyInfoBinding(
            root,
            couponImageView,
            recyclerView,
            settingImageView,
            shopLottieView,
            topBarLayout
        )
        this.__binding = result
        return root
    }

    // Reports the first view of the layout that could not be found.
    private fun missingId(view: View, id: Int): View? {
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        // dataJob runs in the fragment's scope and would outlive the view, so it is cancelled
        // here; dropping the binding stops the destroyed views from being held.
        dataJob?.cancel()
        __binding = null
        super.onDestroyView()
    }

    // --- Lifecycle/listeners ---

    override fun onMeChanged() {
        // lifecycleScope runs on the main thread, so the adapter is touched there; a null adapter
        // means the list is not built yet.
        this.lifecycleScope.launch { adapter?.notifyDataSetChanged() }
    }

    override fun onPause() {
        super.onPause()
        // Listeners are removed here and added in onResume, so onMeChanged and onVisitorChanged
        // fire only while resumed.
        GlobalApplication.instance.visitorHandler.unregisterVisitorChangedListener(this)
        GlobalApplication.instance.dataHandler.unregisterMeChangedListener(this)
        // Dismiss only: leaving the screen does not count as acknowledging a tooltip.
        dismissCouponTooltip(true)
        dismissRubyCommonTooltip(true)
        dismissRubyExpiryTooltip(true)
    }

    override fun onResume() {
        super.onResume()
        // couponImageView is null when binding failed; the handler receives it as is.
        this.lifecycleScope.launch(block = TooltipVisibilityHandler(__binding?.couponImageView, this, null, 0) as suspend CoroutineScope.() -> Unit)
        GlobalApplication.instance.visitorHandler.registerVisitorChangedListener(this)
        GlobalApplication.instance.visitorHandler.queryDashboard()
        GlobalApplication.instance.dataHandler.registerMeChangedListener(this)
        GlobalApplication.instance.dataHandler.updateMeInfo()
        // Refreshes the rows from whatever count the view model already holds.
        updateMatchingCount()
        val popular = popularViewModel
        RestClient.sendGet("/user/popular/nation/v2", null, MyInfoPopularNationCallback(popular), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed and
        // are added anew for each new view.
        viewModel.throttle.observe(this.getViewLifecycleOwner(), FunctionObserver(MyInfoObserver(this, 0), 13))
        popularViewModel.eventLogger.observe(this.getViewLifecycleOwner(), FunctionObserver(MyInfoObserver(this, 1), 13))
        val binding = __binding
        if (binding != null) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.topBarLayout, BarInsetsListener(15))
            binding.shopLottieView.setOnClickListener(MenuItemClickListener(this, 0))
            // The remote flag show_coupon_hidden set to true hides the coupon button.
            binding.couponImageView.setVisibility(
                if (GlobalApplication.instance.remoteConfig.getBoolean("show_coupon_hidden")) View.GONE else View.VISIBLE
            )
            binding.couponImageView.setOnClickListener(MenuItemClickListener(this, 1))
            binding.settingImageView.setOnClickListener(MenuItemClickListener(this, 2))
            val recyclerView = binding.recyclerView as RecyclerView
            recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
            // The host must be MainActivity; the cast throws ClassCastException otherwise.
            val mainActivity = getActivity() as MainActivity
            val menuNavigator = MyPageNavigator(this, mainActivity, this)
            val items = menuNavigator.items
            // Clearing first keeps a re-created view from doubling the rows; the eleven rows are
            // built from the numbers 0 to 10 in order.
            items.clear()
            items.add(SettingItem(0))
            items.add(SettingItem(1))
            items.add(SettingItem(2))
            items.add(SettingItem(3))
            items.add(SettingItem(4))
            items.add(SettingItem(5))
            items.add(SettingItem(6))
            items.add(SettingItem(7))
            items.add(SettingItem(8))
            items.add(SettingItem(9))
            items.add(SettingItem(10))
            menuNavigator.notifyDataSetChanged()
            this.adapter = menuNavigator
            recyclerView.setAdapter(menuNavigator)
        }
        // Kind 2 runs only while the view exists; kind 0 runs in the fragment's scope and its job
        // is kept in dataJob for onDestroyView.
        this.getViewLifecycleOwner().lifecycleScope.launch(block = ViewCreatedLambda(this, null, 2))
        this.dataJob = this.lifecycleScope.launch(block = ViewCreatedLambda(this, null, 0))
    }

    override fun onVisitorChanged() {
        this.lifecycleScope.launch { adapter?.notifyDataSetChanged() }
    }

    companion object {
        @JvmStatic
        fun showPopupCentered(popup: PopupWindow, anchor: View) {
            // A detached anchor has no window to show against, so nothing is shown.
            if (!anchor.isAttachedToWindow) return
            // Measuring with 0 for both specs, which is MeasureSpec.UNSPECIFIED, lets the content
            // take its natural size.
            popup.getContentView().measure(0, 0)
            val contentWidth = popup.getContentView().getMeasuredWidth()
            val contentHeight = popup.getContentView().getMeasuredHeight()
            val xOffset = (anchor.width - contentWidth) / 2
            // showAsDropDown places the popup below the anchor, so lifting it by both heights puts
            // it right above; a 100x40 anchor and a 60x30 popup give offsets 20 and -70, centring
            // it with its bottom on the anchor's top.
            val yOffset = -(anchor.height + contentHeight)
            try {
                // Any throwable from showing the popup is ignored.
                popup.showAsDropDown(anchor, xOffset, yOffset)
            } catch (ignored: Throwable) {
            }
        }
    }
}
