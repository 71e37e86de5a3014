/*
 * Hosts a five-tab screen: a pager of five pages that changes only through taps on five tab views,
 * with page changes handed to TabPageChangeCallback. updateTabSelection activates the tab matching
 * the pager's current item, then refreshHourPassProgress updates an expiry progress bar and posts
 * PassTooltipRunnable tasks, whose popups this class dismisses when the pass is missing or the
 * view is destroyed. Profile changes from DataHandler reload the small profile photo, and two
 * DataHandler flows are collected only while the view is resumed. The current tab is saved in
 * onPause, and a pending index kept in the activity-scoped SettingsViewModel is applied in
 * onResume.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.DataHandler
import com.quaranex.meeff.util.DateUtil
import com.quaranex.meeff.util.loadUserSmallCirclePhoto
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainTabsFragment : BaseFragment2(), DataHandler.OnMeChangedListener {
    val viewModel by activityViewModels<SettingsViewModel>()
    @JvmField
    var tooltipPopup: PopupWindow? = null
    lateinit var viewBinding: MainTabsBinding
    @JvmField
    var secondaryPopup: PopupWindow? = null
    /**
     * Each guard returns false before viewLifecycleOwner is read, because that getter throws when
     * the fragment has no view.
     */
    val isStateResumed: Boolean
        get() {
            val host = activity ?: return false
            if (view == null || host.isFinishing || host.isDestroyed) return false
            return viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_main_tabs, container, false)
        // viewBinding is lateinit, so any member that reads it before this line runs throws
        // UninitializedPropertyAccessException.
        viewBinding = MainTabsBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vp = viewBinding.fragmentViewpager
        // A limit of five on each side of the current page keeps all five tab pages alive while
        // switching.
        vp.setOffscreenPageLimit(5)
        // With swiping off, pages change only through setCurrentItem calls such as the tab
        // listeners and selectTab.
        vp.setUserInputEnabled(false)
        vp.setAdapter(MainTabsPagerAdapter(this))
        vp.registerOnPageChangeCallback(TabPageChangeCallback(this, 7.toByte()))
        updateTabSelection()
        for ((index, tab) in tabItems.withIndex()) {
            tab.container.setOnClickListener {
                // Index 4 is the fifth entry of tabItems, the tabSetting tab; tapping it from
                // another tab turns the pass tooltip off for good, and tapping it again while on
                // it does not.
                if (index == 4) {
                    if (viewBinding.fragmentViewpager.getCurrentItem() != 4) {
                        hidePassUserTooltip()
                    }
                }

                viewBinding.fragmentViewpager.setCurrentItem(index, false)
            }
        }
        loadMyProfilePhoto()
        // Unregistered in onDestroyView, so the listener lives only as long as the view.
        GlobalApplication.instance.dataHandler.registerMeChangedListener(this)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view lifecycle reaches RESUMED and is cancelled
            // when it drops below, so collection stops while paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Any non-empty emission from home sets resumeFromCard to true; empty emissions
                // leave it as it is.
                runCatching { GlobalApplication.instance.dataHandler.home.collectLatest { if (it.isNotEmpty()) GlobalApplication.instance.dataHandler.resumeFromCard = true } }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                runCatching {
                    // Collection starts only if monoTabFlow already holds a non-null value when
                    // the block begins; otherwise nothing is collected until the next resume.
                    if (GlobalApplication.instance.dataHandler.monoTabFlow.value != null) {
                        GlobalApplication.instance.dataHandler.monoTabFlow.asSharedFlow().collectLatest { clicked ->
                            if (clicked != null) {
                                // A non-null value is reset to null only while the view is
                                // resumed; the reset emits null back through this same collector,
                                // which ignores it.
                                if (!isStateResumed) return@collectLatest
                                GlobalApplication.instance.dataHandler.monoTabFlow.value = null
                            }
                        }
                    }
                }
            }
        }
    }

    fun hidePassUserTooltip() {
        // Once false is stored, refreshHourPassProgress posts PassTooltipRunnable with 0 on
        // tabSettingMainLayout instead of 1 on the tooltip tail.
        getPreferences().edit().putBoolean("passUserTooltip", false).apply()
        viewBinding.tabSettingTooltipTail.setVisibility(View.INVISIBLE)
        tooltipPopup?.dismiss()
        tooltipPopup = null
    }

    override fun onMeChanged() {
        val lifecycleOwner = viewLifecycleOwnerLiveData.value
        // Reading viewLifecycleOwnerLiveData instead of viewLifecycleOwner means a change arriving
        // while no view exists is dropped instead of throwing.
        lifecycleOwner?.lifecycleScope?.launch { loadMyProfilePhoto() }
    }

    fun refreshHourPassProgress() {
        val user = GlobalApplication.getCurrentUser() ?: return
        val isHourPass = user.isHourPassUser
        // A user without the hour pass gets the bar hidden and both popups dismissed and cleared,
        // so no stale tooltip stays on screen.
        if (isHourPass == false) {
            viewBinding.tabSettingTooltipTail.setVisibility(View.INVISIBLE)
            viewBinding.expireProgressbar.setVisibility(View.GONE)
            tooltipPopup?.dismiss()
            tooltipPopup = null
            secondaryPopup?.dismiss()
            secondaryPopup = null
            return
        }


        val progress = viewBinding.expireProgressbar
        progress.setVisibility(View.VISIBLE)
        val maxHours = if (user.is1HourPassUser()) 1L else 24L
        // The maximum is the pass length in milliseconds: 3,600,000 for a 1-hour pass and
        // 86,400,000 for a 24-hour pass.
        progress.setMax(TimeUnit.HOURS.toMillis(maxHours).toInt())
        val expireTime = DateUtil.parseDate(user.subscriptionValidUntil()).time
        val now = System.currentTimeMillis()
        // An expiry 30 minutes ahead gives 1,800,000, a half-full bar for a 1-hour pass, and a
        // past expiry gives a negative value that is clamped to 0 below.
        val remainMillis = (expireTime - now).toInt()
        progress.setProgress(if (remainMillis < 0) 0 else remainMillis)
        // The flag defaults to true, so the tooltip variant is used until hidePassUserTooltip
        // stores false.
        val showPassUserTooltip = getPreferences().getBoolean("passUserTooltip", true)
        if (showPassUserTooltip) {
            // post runs the runnable later on the UI thread, after the work currently queued for
            // this view.
            viewBinding.tabSettingTooltipTail.post(PassTooltipRunnable(this, user, 1.toByte()))
        } else {
            viewBinding.tabSettingMainLayout.post(PassTooltipRunnable(this, user, 0.toByte()))
        }
    }

    override fun onDestroyView() {
        // Popups are dismissed and the adapter is detached before super, so neither outlives the
        // destroyed view.
        GlobalApplication.instance.dataHandler.unregisterMeChangedListener(this)
        tooltipPopup?.dismiss()
        tooltipPopup = null
        secondaryPopup?.dismiss()
        secondaryPopup = null
        viewBinding.fragmentViewpager.setAdapter(null)
        super.onDestroyView()
    }

    /**
     * Built from the binding on each read, so the order here fixes the pager indices 0 to 4; only
     * the find tab has an animation view, and only the explore tab has no menu key.
     */
    val tabItems: List<MainTabUi>
        get() {
            val homeTab = MainTabUi(viewBinding.tabExplore, null, null)
            val mainTab = MainTabUi(viewBinding.tabFind, viewBinding.tabFindLottieView, "menu_find")
            val chatTab = MainTabUi(viewBinding.tabDashboard, null, "menu_chat")
            val coffeeTab = MainTabUi(viewBinding.tabToday, null, "menu_today")
            val myTab = MainTabUi(viewBinding.tabSetting, null, "menu_my")
            return listOf(homeTab, mainTab, chatTab, coffeeTab, myTab)
        }

    fun loadMyProfilePhoto() {
        runCatching {
            val me = GlobalApplication.instance.dataHandler.me
            viewBinding.settingImageview.loadUserSmallCirclePhoto(me.firstPhotoUrl)
        }
    }

    fun updateTabSelection() {
        val selectedPos = currentTabIndex
        for ((index, tab) in tabItems.withIndex()) {
            val isSelected = index == selectedPos
            tab.container.setActivated(isSelected)
            val iconAnim = tab.iconAnimation
            if (iconAnim != null) {
                // An unselected tab's animation plays if it is not already running, while the
                // selected tab's animation is cancelled and hidden.
                if (!isSelected) {
                    if (!iconAnim.isAnimating) iconAnim.playAnimation()
                } else {
                    iconAnim.cancelAnimation()
                }
                iconAnim.setVisibility(if (isSelected) View.GONE else View.VISIBLE)
            }
        }
        // Every selection update also refreshes the hour-pass bar and its tooltip.
        refreshHourPassProgress()
    }

    fun selectTab(position: Int) {
        // Out-of-range positions, including the -1 that onResume writes, are ignored and leave the
        // current page in place.
        if (position < 0 || position >= tabItems.size) return
        viewBinding.fragmentViewpager.setCurrentItem(position, false)
    }

    val currentTabIndex: Int
        get() {
            // With no view the index falls back to 0, so onPause then saves the first tab.
            if (getView() == null) return 0
            return viewBinding.fragmentViewpager.getCurrentItem()
        }

    override fun onPause() {
        GlobalApplication.instance.authHandler.setLastPage(activity, currentTabIndex)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The pending index is used once: read (0 when absent), then overwritten with -1, so the
        // first resume with no stored key shows tab 0 and later resumes keep the current tab.
        val pendingPosition = viewModel.savedState.get<Int>(ARG_PENDING_TAB_INDEX) ?: 0
        viewModel.savedState.set(ARG_PENDING_TAB_INDEX, -1)
        selectTab(pendingPosition)
        updateTabSelection()
    }

    companion object {
        private const val ARG_PENDING_TAB_INDEX = "pending_tab_index"

        // Shows the popup directly above the anchor view.
        @JvmStatic
        fun showPopupAboveView(popup: PopupWindow, anchor: View, xOffset: Int, yOffset: Int) {
            // A detached anchor has no window to show the popup in, so the call returns without
            // showing it.
            if (!anchor.isAttachedToWindow) return
            popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // showAsDropDown places the popup below the anchor, so this offset lifts it above: an
            // anchor of 48, popup of 100 and yOffset of 8 give -156.
            val adjustY = -(anchor.height + popup.contentView.measuredHeight + yOffset)
            // Any exception thrown while showing the popup is caught and dropped.
            runCatching { popup.showAsDropDown(anchor, xOffset, adjustY) }
        }
    }
}
