/*
 * Drives the explore card stack. onViewCreated wires the buttons, builds the pager adapter,
 * registers four app-wide listeners and launches updateExploreList. updateExploreList reads the
 * shared explore handler and shows exactly one of these states: no GPS, loading, no result, or the
 * cards. Each answer goes through playSwipeAnimation, which plays a like or nope motion on the
 * answer view and attaches animator listeners that receive that view and, for progress, the
 * fragment. playAnimationToggle turns the answer controls off while a list change or motion is
 * under way and back on once cards are shown, and onDestroyView undoes the registrations.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.viewpager2.widget.ViewPager2
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ExploreFilterActivity
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.AuthHandler
import com.quaranex.meeff.util.DataHandler
import com.quaranex.meeff.util.DateUtil
import com.quaranex.meeff.util.ExploreHandler
import com.quaranex.meeff.util.Logg
import com.quaranex.meeff.util.SizeUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fragment for the explore card stack. It listens for location timeouts, explore state changes,
 * user blocks and changes to the current user, and redraws the list for each. All four listeners
 * are registered in onViewCreated and removed in onDestroyView, so they only fire while a view
 * exists.
 */
class ExploreFragment : BaseFragment2(), ExploreHandler.OnExploreLocationTimeoutListener,
    ExploreHandler.OnExploreStateChangedListener, AuthHandler.OnUserBlockListener, DataHandler.OnMeChangedListener {

    /**
     * Assigned in onCreateView, so it may only be read between that call and onDestroyView; the
     * banner update launched in onCreate waits for STARTED, by which point the view exists.
     */
    lateinit var viewBinding: ExploreBinding

    /**
     * Only the first list load from onViewCreated is kept here so onDestroyView can cancel it; the
     * loads launched by the listener callbacks are not tracked.
     */
    var loadJob: Job? = null
    /**
     * Scoped to the activity and shared with it. It receives DiamondEvent on the first fill of the
     * pager and AnimationEvent after the filter screen, and its prefs hold the date of the last
     * plus filter animation.
     */
    val exploreViewModel: SettingsViewModel by activityViewModels()
    /**
     * Scoped to this fragment. Its five LiveData are observed in onCreate, and it serves the shop
     * info and face talk requests.
     */
    val viewModel: SearchParams by viewModels()
    /**
     * Null until onViewCreated and replaced whenever updateExploreList rebuilds the pager.
     * updateExploreList dereferences it with !!, so it must be set before any list redraw.
     */
    var adapter: ExploreCardAdapter? = null
    /**
     * Built on the first showResetDialog call and reused for later ones, so its button listeners
     * are set only once.
     */
    var resetDialog: Dialog2? = null
    /**
     * Attached to the no-result suggestion list. updateIndicator reads it with !!, and its snapped
     * child gives the selected indicator dot.
     */
    var snapHelper: androidx.recyclerview.widget.PagerSnapHelper? = null

    var gestureDetector: GestureDetector? = null
    /**
     * Holds the kind of the motion most recently started: true for like, false for nope. It is set
     * just before the animation starts.
     */
    var pendingLike: Boolean = false
    /** The card shown is answered with the like or nope button (ActionClickListener3's kinds 1 and 12), not a swipe. */
    var verifyMode: Boolean = false
    /** The answer of the card shown is a special like (directAnswer), its message answerSource. */
    var directAnswer: Boolean = false
    var answerSource: String? = null

    var downX = false
    var downY = false
    var sensitivity = false
    var swipeX = 0f
    var swipeY = 0f

    var filterFlag = 0
    var filterTag: String? = null
    /**
     * Read in onViewCreated from remote config; it falls back to 100 when the lookup throws.
     */
    var handlerDelay = 100L

    /**
     * The cast runs on first use and its result is kept. The host must therefore be a
     * MainActivity, and the fragment must be attached at the first read, otherwise the cast
     * throws.
     */
    private val mainActivityLazy = lazy { context as MainActivity }
    /**
     * Without this JVM name, the property getter would compile to the same getMainActivity()
     * signature as the inherited method.
     */
    @get:JvmName("mainActivityValue") // BaseFragment2.getMainActivity() gives the same activity
    val mainActivity: MainActivity get() = mainActivityLazy.value

    /**
     * Delayed work posted here (shop info polling and the delayed query reset) is dropped in
     * onDestroyView by removeCallbacksAndMessages(null).
     */
    val handler = SafeHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        // The fragment itself is the lifecycle owner, not the view's owner, so these observers
        // outlive view recreation. Each ExploreObserver is given its own index, from 0 to 4.
        viewModel.undoableUser.observe(this, ExploreObserver(this, 0))
        viewModel.vibeMeetSettings.observe(this, ExploreObserver(this, 1))
        viewModel.matchedUsers.observe(this, ExploreObserver(this, 2))
        viewModel.userEvents.observe(this, ExploreObserver(this, 3))
        viewModel.errorHandler.observe(this, ExploreObserver(this, 4))
        // withStarted suspends until the fragment reaches STARTED and runs the banner update once;
        // onResume repeats the update on every resume.
        lifecycleScope.launch {
            withStarted { updateFaceVerifyBanner() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = ExploreBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.topBarLayout, InsetsDelegate())
        // Goes through the permission check first; the face talk request is only made once every
        // required permission is granted.
        viewBinding.vibeMeetTextview.setOnClickListener { checkPermissionsAndLoad() }
        viewBinding.userView.setOnClickListener { openFilter() }
        viewBinding.historyImageview.setOnClickListener {
            // The sent-likes history (ActionClickListener3's kind 6), once the user is loaded.
            if (GlobalApplication.instance.dataHandler.me != null) {
                startActivity(Intent(activity, com.quaranex.meeff.activity.HistoryActivity::class.java))
                logAnalyticsEvent(Bundle(), "main_history")
            }
        }
        viewBinding.filterImageview.setOnClickListener { openFilter() }
        viewBinding.boostImageview.setOnClickListener { showInfoDialog() }
        viewBinding.shopLottieView.setOnClickListener { showUserDialog(null) }
        viewBinding.noResultActionTextview.setOnClickListener { openFilter() }
        // The press animation's touch listener returns false, so the click listener set next still
        // receives the tap.
        applyPressAnimation(viewBinding.resetImageview)
        viewBinding.resetImageview.setOnClickListener { showResetDialog() }
        applyPressAnimation(viewBinding.nopeImageview)
        viewBinding.nopeImageview.setOnClickListener {
            // Marks this answer as coming from a button before the nope motion is requested.
            verifyMode = true
            playSwipeAnimation(false)
        }
        applyPressAnimation(viewBinding.specialLikeImageview)
        viewBinding.specialLikeImageview.setOnClickListener {
            // The special like for the current card (ActionClickListener3's kind 0): its message
            // dialog; the message sent plays the like motion, which sends it as a special like.
            adapter?.getUserAt(viewBinding.userViewpager.currentItem)?.let { user ->
                hideSpecialLikeTooltip()
                ProfileDialog(mainActivity, user, 1).apply {
                    callback = { message ->
                        // Sent by the like motion as a direct answer, the message its source.
                        if (!viewBinding.answerLottieView.isAnimating) {
                            directAnswer = true
                            answerSource = message
                            playSwipeAnimation(true)
                        }
                    }
                    show()
                }
            }
            // This is logged on every tap, even when the current position has no user and no
            // dialog opens.
            logAnalyticsEvent(Bundle(), "special_like_btn")
        }
        applyPressAnimation(viewBinding.likeImageview)
        viewBinding.likeImageview.setOnClickListener {
            verifyMode = true
            playSwipeAnimation(true)
        }
        applyPressAnimation(viewBinding.chatNowImageview)
        viewBinding.chatNowImageview.setOnClickListener {
            // When the current position has no user, the null passed here sends showUserDialog
            // down its shop info path instead of the chat dialog.
            showUserDialog(adapter?.getUserAt(viewBinding.userViewpager.currentItem))
        }
        viewBinding.noGpsActionTextview.setOnClickListener {
            // Only reachable from the no-GPS state; the list is redrawn in onResume when the user
            // comes back.
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        // The badge stays visible until openFilter stores the flag.
        viewBinding.filterNewView.visibility = if (prefs.getBoolean("filter_new_badge", false)) View.GONE else View.VISIBLE

        // getLong may throw, for example before remote config is ready; the catch keeps the 100 ms
        // default.
        handlerDelay = try {
            GlobalApplication.instance.remoteConfig.getLong("explore_viewpager_sensitivity")
        } catch (_: Throwable) {
            100L
        }

        // A new snap helper is made each time the view is created and is bound to the recycler of
        // that view.
        snapHelper = androidx.recyclerview.widget.PagerSnapHelper().apply {
            attachToRecyclerView(viewBinding.noResultExRecyclerview)
        }

        adapter = ExploreCardAdapter(mainActivity).also {
            with(viewBinding.userViewpager) {
                adapter = it
                // The 10 dp card offset is converted to pixels for the current screen density
                // before being given to the transformer.
                setPageTransformer(CardPageTransformer(SizeUtil.getPxFromDp(10, activity)))
                // Users cannot swipe the pager directly. Page changes come only from the answer
                // animation.
                isUserInputEnabled = false
                // Keeps one page on each side of the current card built, so the next card is ready
                // when the answer motion moves the pager.
                offscreenPageLimit = 1
                registerOnPageChangeCallback(ExplorePageListener(this, this@ExploreFragment))
            }
        }

        viewBinding.touchLayout.setOnTouchListener(ExploreTouchListener(this))
        viewBinding.touchLayout.setOnClickListener(ExploreGestureListener(this))

        // Each registration here is paired with an unregister call in onDestroyView, so callbacks
        // reach only a fragment that has a view.
        val app = GlobalApplication.instance
        app.exploreHandler.registerExploreLocationTimeoutListener(this)
        app.exploreHandler.registerExploreStateChangedListener(this)
        app.authHandler.registerOnUserBlockListener(this)
        app.dataHandler.registerMeChangedListener(this)
        // Hidden once hideBoostTooltip has stored the flag; until then it is shown on every view
        // creation.
        viewBinding.tooltipBoostMenu.visibility = if (prefs.getBoolean("checkTooltipBoostMenu", false)) View.GONE else View.VISIBLE
        viewBinding.tooltipBoostMenuClose.setOnClickListener { hideBoostTooltip() }

        // The coroutine runs on the main thread, so the first redraw happens after onViewCreated
        // returns.
        loadJob = lifecycleScope.launch {
            updateExploreList()
        }
    }

    override fun onUserBlock() {
        // The explore handler's lists may have changed after a block, so the whole state is
        // recomputed rather than the adapter alone.
        lifecycleScope.launch {
            updateExploreList()
        }
    }

    /**
     * With a user, opens the chat-now dialog. Without one, it waits for the answer queue to drain:
     * every 1000 ms it checks again until the queue is empty, then requests shop info. For
     * example, if the queue empties after two checks, the request goes out about two seconds after
     * the first call. onDestroyView ends the polling by clearing the handler.
     */
    fun showUserDialog(currentUser: User?) {
        if (currentUser != null) {
            ChatNowSaleDialog(mainActivity, currentUser, UserDialogListener(this)).show()
            return
        }
        if (GlobalApplication.instance.answerQueueHandler.isQueueEmpty()) {
            viewModel.requestShopInfo(mainActivity)
            return
        }
        handler.postDelayed({ showUserDialog(null) }, 1000L)
    }

    /**
     * Refused while the pager is being fake-dragged or dragged, or while an answer motion is
     * already playing. Otherwise it turns off the answer controls, records the kind of answer in
     * pendingLike and plays the matching motion with fresh listeners.
     */
    fun playSwipeAnimation(isLike: Boolean) {
        val pager = viewBinding.userViewpager
        if (pager.isFakeDragging) return
        if (pager.scrollState == ViewPager2.SCROLL_STATE_DRAGGING) return
        if (viewBinding.answerLottieView.isAnimating) return
        playAnimationToggle(false)
        pendingLike = isLike
        val answerView = viewBinding.answerLottieView
        // A hidden view would not start the motion (the last one's end hid it).
        answerView.visibility = View.VISIBLE
        answerView.setAnimation(if (isLike) R.raw.explore_like_motion else R.raw.explore_nope_motion)
        answerView.addAnimatorListener(AnswerAnimationListener(answerView))
        answerView.addAnimatorUpdateListener(AnswerProgressListener(answerView, this))
        answerView.playAnimation()
    }

    /**
     * Uses FaceTalkActivity.PERMISSIONS on Android 12 and above, and the camera and audio set
     * below that. If any permission is missing, it requests the set with code 7724 and returns;
     * onRequestPermissionsResult calls this method again once everything is granted. Only when
     * nothing is missing does it request face talk.
     */
    fun checkPermissionsAndLoad() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val denied = (FaceTalkActivity.PERMISSIONS).any {
                    ContextCompat.checkSelfPermission(mainActivity, it) != PackageManager.PERMISSION_GRANTED
                }
                if (denied) {
                    requestPermissions(FaceTalkActivity.PERMISSIONS, 7724)
                    return
                }
            } else {
                val denied = (FaceTalkActivity.CAMERA_AUDIO_PERMISSIONS).any {
                    ContextCompat.checkSelfPermission(mainActivity, it) != PackageManager.PERMISSION_GRANTED
                }
                if (denied) {
                    requestPermissions(FaceTalkActivity.CAMERA_AUDIO_PERMISSIONS, 7724)
                    return
                }
            }
            viewModel.requestFaceTalk(mainActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the screen state in a fixed order: no GPS, then no first user (loading, exceeded,
     * exploring or no result), then a first fill or rebuild of the pager. The controls are turned
     * off first and turned on again only at the end of the card path. An early return therefore
     * leaves them off.
     */
    fun updateExploreList() {
        playAnimationToggle(false)
        // This check comes after the controls are turned off, so a call on a detached fragment
        // still leaves them disabled.
        if (!isAdded) return
        // Without GPS only the no-GPS layout is shown and the handler's list is not read at all.
        if (!GlobalApplication.instance.locationHandler.canUseGps()) {
            viewBinding.loadingLayout.visibility = View.GONE
            viewBinding.noResultLayout.visibility = View.GONE
            viewBinding.noResultExLayout.visibility = View.GONE
            viewBinding.noGpsLayout.visibility = View.VISIBLE
            return
        }

        val exploreHandler = GlobalApplication.instance.exploreHandler
        val users = exploreHandler.usersExplored

        // When six or fewer users are left in the explored list, this asks the shared view model
        // for more before the stack runs out. A null list does not trigger a request. (The main
        // screen's events have no "more" event; its explore start is the view model's own.)
        if (users != null && users.size <= 6) {
            // For example, a list of 6 users triggers the request and a list of 7 does not.
            SettingsViewModel.exploreIfAllowed()
        }

        try {
            // Past the second page, a card of view type 0 at the current position, while the
            // handler still has a first user, empties the explored list. Any exception here,
            // including a null adapter, is swallowed and the redraw continues.
            val currentItem = viewBinding.userViewpager.currentItem
            if (currentItem > 1) {
                if (adapter!!.getItemViewType(currentItem) == 0 && exploreHandler.getFirstExploredUser() != null) {
                    exploreHandler.usersExplored?.clear()
                }
            }
        } catch (_: Throwable) {
        }

        viewBinding.historyImageview.isEnabled = true
        viewBinding.filterImageview.isEnabled = true

        if (exploreHandler.getFirstExploredUser() == null) {
            // The history and filter buttons stay off while loading, and the query reset is
            // delayed by 1000 ms. Because it is posted on the handler, onDestroyView drops it.
            if (exploreHandler.canExploreMore) {
                viewBinding.loadingLayout.visibility = View.VISIBLE
                viewBinding.noResultLayout.visibility = View.GONE
                viewBinding.noResultExLayout.visibility = View.GONE
                viewBinding.noGpsLayout.visibility = View.GONE

                viewBinding.historyImageview.isEnabled = false
                viewBinding.filterImageview.isEnabled = false

                (activity as MainActivity).exploreStarted = true
                handler.postDelayed(
                    { exploreHandler.resetQueryExplore() }, 1000L
                )
            } else if (exploreHandler.isRequestExceeded) {
                viewBinding.loadingLayout.visibility = View.GONE
                viewBinding.noGpsLayout.visibility = View.GONE
                viewBinding.noResultLayout.visibility = View.VISIBLE
                viewBinding.noResultExLayout.visibility = View.GONE
                viewBinding.noResultTitleTextview.text = exploreHandler.requestExceededMessage
                viewBinding.noResultActionTextview.visibility = View.GONE
            } else {
                if (exploreHandler.isExploring) {
                    viewBinding.loadingLayout.visibility = View.VISIBLE
                    viewBinding.noGpsLayout.visibility = View.GONE
                    viewBinding.noResultLayout.visibility = View.GONE
                    viewBinding.noResultExLayout.visibility = View.GONE

                    viewBinding.historyImageview.isEnabled = false
                    viewBinding.filterImageview.isEnabled = false
                } else {
                    viewBinding.loadingLayout.visibility = View.GONE
                    viewBinding.noGpsLayout.visibility = View.GONE
                    viewBinding.noResultLayout.visibility = View.VISIBLE
                    viewBinding.noResultTitleTextview.setText(R.string.ids_renewal_00130)
                    viewBinding.noResultActionTextview.visibility = View.VISIBLE

                    // The filter suggestions need the current user. Without one, or when the
                    // presenter has no items, only the plain no-result layout is shown.
                    if (GlobalApplication.instance.dataHandler.me == null) {
                        viewBinding.noResultExLayout.visibility = View.GONE
                    } else {
                        val adapter = FilterPresenterHolder(mainActivity)
                        val itemCount = adapter.items.size
                        if (itemCount > 0) {
                            viewBinding.noResultExRecyclerview.adapter = adapter
                            viewBinding.noResultExRecyclerview.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                                    // When scrolling settles, a SnapRunnable in its SNAP mode is
                                    // posted to the recycler.
                                    if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) recyclerView.post(SnapRunnable(this@ExploreFragment, SnapRunnable.SNAP))
                                }
                            })
                            adapter.listenerHolder = FilterResetHost(this)
                            viewBinding.noResultExLayout.visibility = View.VISIBLE
                            // Posted so the indicator is computed after layout, when the snap
                            // helper can find a child to snap to.
                            viewBinding.noResultExRecyclerview.post { updateIndicator() }

                            logAnalyticsEvent(Bundle(), "filter_no_result")
                        } else {
                            viewBinding.noResultExLayout.visibility = View.GONE
                        }
                    }
                }
            }

            // Clears the cards shown. The return skips playAnimationToggle(true), so the answer
            // controls stay disabled in every no-user state.
            adapter!!.submitUsers(ArrayList())
            return
        } else if (adapter!!.users.isEmpty()) {
            exploreViewModel.handleEvent(DiamondEvent)

            val viewPagerUsers = exploreHandler.usersExplored
            if (viewPagerUsers != null) {
                val adapter = ExploreCardAdapter(mainActivity)
                adapter.submitUsers(viewPagerUsers)
                viewBinding.userViewpager.adapter = adapter
                this.adapter = adapter
            }
        } else if (exploreHandler.isNotifyDataSetChanged) {
            val viewPagerUsers = exploreHandler.usersExplored
            if (viewPagerUsers != null) {
                val adapter = ExploreCardAdapter(mainActivity)
                adapter.submitUsers(viewPagerUsers)
                viewBinding.userViewpager.adapter = adapter
                this.adapter = adapter
                exploreHandler.clearNotifyDataSetChanged()
            }
        }

        viewBinding.loadingLayout.visibility = View.GONE
        viewBinding.noResultLayout.visibility = View.GONE
        viewBinding.noResultExLayout.visibility = View.GONE
        viewBinding.noGpsLayout.visibility = View.GONE

        // Reached only on the card path, after every overlay is hidden.
        playAnimationToggle(true)
    }

    /**
     * Sets all six answer controls to the same value. When enabling, the special-like button is
     * enabled again only if the current card's user has no active special-like label, and the
     * special-like tooltip is reconsidered. Disabling leaves the tooltip as it is.
     */
    fun playAnimationToggle(isEnabled: Boolean) {
        val specialLikeButton = viewBinding.specialLikeImageview
        // 좋아요&패스 버튼, 되돌리기 버튼 활성화 여부에 따라 색상 변경
        with(viewBinding) {
            touchLayout.isEnabled = isEnabled
            resetImageview.isEnabled = isEnabled
            nopeImageview.isEnabled = isEnabled
            specialLikeButton.isEnabled = isEnabled
            likeImageview.isEnabled = isEnabled
            chatNowImageview.isEnabled = isEnabled
        }
        if (isEnabled) {
            val adapter = adapter
            if (adapter != null) {
                val currUser = adapter.getUserAt(viewBinding.userViewpager.currentItem)
                if (currUser != null) {
                    val isSpecialLike = currUser.hasActiveExploreSpecialLikeLabel()
                    // Change the color of the special like button according to the special likes button activation status
                    specialLikeButton.isEnabled = !isSpecialLike

                    // Special Like tool tip
                    if (!isSpecialLike) {
                        viewBinding.tooltipSpecialLikeMenu.visibility = if (prefs.getBoolean("checkTooltipSpecialLikeMenu", false)) View.GONE else View.VISIBLE
                        // This close button only hides the tooltip without storing the flag, so it
                        // returns the next time the controls are re-enabled.
                        // hideSpecialLikeTooltip stores the flag.
                        viewBinding.tooltipSpecialLikeMenuClose.setOnClickListener {
                            viewBinding.tooltipSpecialLikeMenu.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * The remote config value selects the banner. 0 hides it. 1 always prompts verification. 2 or
     * 3 depend on the user's recommend event status: UNAVAILABLE prompts verification only with 2,
     * SEARCHING shows a dismissible banner unless it was closed, FOUND opens verification, and any
     * other status hides it. With a value above 3 the banner is left as it was.
     */
    fun updateFaceVerifyBanner() {
        try {
            val user = GlobalApplication.instance.dataHandler.me
            // Read on each call, so a changed config takes effect on the next resume.
            val visibility = GlobalApplication.instance.remoteConfig.getLong("feature_face_verification")
            if (visibility != 0L && user.isFaceVerifyVisible()) {
                when (visibility) {
                    1L -> {
                        viewBinding.fvBannerLayout.setOnClickListener {
                            mainActivity.openFaceVerification()
                        }
                        viewBinding.fvBannerTextview.setText(R.string.ids_renewal_01477)
                        viewBinding.fvNextImageview.setImageResource(2131231673)
                        viewBinding.fvBannerTailView.visibility = View.VISIBLE
                        viewBinding.fvBannerLayout.visibility = View.VISIBLE
                    }
                    2L, 3L -> {
                        if (user.recommendEventStatus() == "UNAVAILABLE" && visibility == 2L) {
                            viewBinding.fvBannerLayout.setOnClickListener {
                                mainActivity.openFaceVerification()
                            }
                            viewBinding.fvBannerTextview.setText(R.string.ids_renewal_01478)
                            viewBinding.fvNextImageview.setImageResource(2131231673)
                            viewBinding.fvBannerTailView.visibility = View.VISIBLE
                            viewBinding.fvBannerLayout.visibility = View.VISIBLE
                        } else if (user.recommendEventStatus() == "SEARCHING") {
                            val isCloseVerifyEventUserSearch = prefs.getBoolean("close_face_verification_event_user_searching", false)
                            if (isCloseVerifyEventUserSearch) {
                                viewBinding.fvBannerTailView.visibility = View.GONE
                                viewBinding.fvBannerLayout.visibility = View.GONE
                            } else {
                                // In this state only the trailing image reacts, closing the banner
                                // for good. The banner itself is given no click action.
                                viewBinding.fvNextImageview.setOnClickListener { closeFaceVerifyEventUserBanner() }
                                viewBinding.fvBannerLayout.setOnClickListener(null)
                                viewBinding.fvBannerTextview.setText(R.string.ids_renewal_01479)
                                viewBinding.fvNextImageview.setImageResource(2131231672)
                                // The tail appears only with config value 2; with 3 the banner
                                // shows without it.
                                viewBinding.fvBannerTailView.visibility = if (visibility == 2L) View.VISIBLE else View.GONE
                                viewBinding.fvBannerLayout.visibility = View.VISIBLE
                            }
                        } else {
                            val isSuccess = user.recommendEventStatus() == "FOUND"
                            if (isSuccess) {
                                viewBinding.fvBannerLayout.setOnClickListener {
                                    mainActivity.openFaceVerification()
                                }
                                viewBinding.fvBannerTextview.setText(R.string.ids_renewal_01480)
                                viewBinding.fvNextImageview.setImageResource(2131231673)
                                viewBinding.fvBannerTailView.visibility = if (visibility == 2L) View.VISIBLE else View.GONE
                                viewBinding.fvBannerLayout.visibility = View.VISIBLE
                            } else {
                                viewBinding.fvBannerTailView.visibility = View.GONE
                                viewBinding.fvBannerLayout.visibility = View.GONE
                            }
                        }
                    }
                }
            } else {
                with(viewBinding) {
                    fvLogoLottieView.visibility = View.GONE
                    fvBannerTailView.visibility = View.GONE
                    fvBannerLayout.visibility = View.GONE
                }
            }

            // automatic scroll
            viewBinding.fvBannerTextview.isSelected = true
            // visibility change with animation
            viewBinding.fvLogoLottieView.visibility = if (visibility == 1L || visibility == 2L) View.VISIBLE else View.GONE
            if (viewBinding.fvLogoLottieView.visibility == View.VISIBLE) {
                viewBinding.fvLogoLottieView.playAnimation()
                viewBinding.shopLottieView.pauseAnimation()
            } else {
                viewBinding.fvLogoLottieView.pauseAnimation()
                viewBinding.shopLottieView.playAnimation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call inflates and builds a new dialog. Its action closes the dialog first and then
     * takes the same shop path as the shop button, so the answer queue is drained before shop info
     * is requested.
     */
    fun showInfoDialog() {
        try {
            val bindingInfo = LayoutInfoBinding.inflate(layoutInflater)
            val actionTextview = bindingInfo.actionTextview
            val builder = AlertDialogBuilder(mainActivity)
            builder.setView(bindingInfo.root)
            val dialog = Dialog2(builder)
            bindingInfo.titleTextview.setText(R.string.ids_renewal_00815)
            actionTextview.setText(R.string.ids_renewal_00816)
            actionTextview.setOnClickListener {
                dialog.dismiss()
                showUserDialog(null)
            }
            bindingInfo.closeButton.setOnClickListener {
                dialog.dismiss()
            }
            // The window background is made transparent so that only the inflated layout's own
            // background is seen.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The reset button restarts the explore query through the handler. The state-change listener
     * then redraws the list, as it does for any query start.
     */
    fun showResetDialog() {
        try {
            if (resetDialog == null) {
                val bindingReset = LayoutHmmTooltipBinding2.inflate(layoutInflater)
                val builder = AlertDialogBuilder(mainActivity)
                builder.setView(bindingReset.root as LinearLayout)
                resetDialog = Dialog2(builder)

                (bindingReset.resetButton as FrameLayout).setOnClickListener {
                    resetDialog?.dismiss()
                    GlobalApplication.instance.exploreHandler.resetQueryExplore()
                }
                (bindingReset.shopButton as FrameLayout).setOnClickListener {
                    resetDialog?.dismiss()
                    showUserDialog(null)
                }
                (bindingReset.cancelButton as TextView).setOnClickListener {
                    resetDialog?.dismiss()
                }
                resetDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            resetDialog?.show()
            // Logged on every show, including when the dialog is reused.
            logAnalyticsEvent(Bundle(), "main_reset")
        } catch (e: IllegalStateException) {
            Logg.e(TAG, e.toString(), e)
        }
    }

    /**
     * Marks the dot at the snapped position and shows one dot per suggestion item. For example,
     * with 3 items, the second item snapped and 5 dots, dots 0 to 2 are shown, dot 1 is selected
     * and dots 3 and 4 are hidden. Children that are not ImageViews are skipped.
     */
    fun updateIndicator() {
        try {
            val adapter = viewBinding.noResultExRecyclerview.adapter as FilterPresenterHolder?
            val layoutManager = viewBinding.noResultExRecyclerview.layoutManager
            if (adapter != null && layoutManager != null) {
                val snapView = snapHelper!!.findSnapView(layoutManager)
                if (snapView != null) {
                    val position = layoutManager.getPosition(snapView)
                    val size = adapter.items.size

                    for (i in 0 until viewBinding.noResultExIndicator.childCount) {
                        val view = viewBinding.noResultExIndicator.getChildAt(i) as? ImageView ?: continue
                        view.isSelected = i == position
                        view.visibility = if (i < size) View.VISIBLE else View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun closeFaceVerifyEventUserBanner() {
        // commit writes the flag synchronously, so the redraw that follows already sees it and
        // hides the SEARCHING banner.
        prefs.edit().putBoolean("close_face_verification_event_user_searching", true).commit()
        updateFaceVerifyBanner()
    }

    fun hideSpecialLikeTooltip() {
        // The flag is stored only when the tooltip was actually visible, so repeated calls write
        // nothing.
        if (viewBinding.tooltipSpecialLikeMenu.visibility == View.VISIBLE) {
            viewBinding.tooltipSpecialLikeMenu.visibility = View.GONE
            prefs.edit().putBoolean("checkTooltipSpecialLikeMenu", true).commit()
        }
    }

    fun hideBoostTooltip() {
        if (viewBinding.tooltipBoostMenu.visibility == View.VISIBLE) {
            viewBinding.tooltipBoostMenu.visibility = View.GONE
            prefs.edit().putBoolean("checkTooltipBoostMenu", true).commit()
        }
    }

    fun openFilter() {
        // The filter screen opens only once the current user is loaded; otherwise the tap does
        // nothing.
        if (GlobalApplication.instance.dataHandler.me == null) return
        if (!prefs.getBoolean("filter_new_badge", false)) {
            // The first open stores the flag, so the badge hidden here stays hidden when the view
            // is created again.
            prefs.edit().putBoolean("filter_new_badge", true).commit()
            viewBinding.filterNewView.visibility = View.GONE
        }
        val intent = Intent(activity, ExploreFilterActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Request code 8001 brings the result back to onActivityResult.
        startActivityForResult(intent, 8001)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (requestCode == 7724) {
                // Every grant result is checked; only when all are granted does
                // checkPermissionsAndLoad run again. An empty result array, for
                // example from a cancelled request, throws here and is swallowed.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                    // A refusal only shows a toast; the permissions are not requested again.
                    Toast.makeText(activity, R.string.ids_renewal_00906, Toast.LENGTH_SHORT).show()
                } else {
                    checkPermissionsAndLoad()
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Acts only on 8001 with RESULT_OK. A plus subscriber gets the filter animation at most once
     * per calendar day, tracked by the stored timestamp. For example, a stored 0 from a first run
     * is not the same day as now, so the current time is stored and the animation flag becomes
     * true. A second save later that day finds the same day and passes false. The query restarts
     * in either case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (8001 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                var plusFilterAnimation = false
                val user = GlobalApplication.instance.dataHandler.me
                if (user != null && user.isPlusSubscriptionUser() == true) {
                    val lastPlusFilterAnimation = exploreViewModel.prefs.getLong("plus_filter_animation", 0L)
                    val currentTimeMillis = System.currentTimeMillis()
                    val isSameDay = DateUtil.isSameDay(lastPlusFilterAnimation, currentTimeMillis)
                    if (!isSameDay) {
                        exploreViewModel.prefs.edit().putLong("plus_filter_animation", currentTimeMillis).commit()
                        plusFilterAnimation = true
                    }
                }
                exploreViewModel.handleEvent(AnimationEvent(plusFilterAnimation))
                GlobalApplication.instance.exploreHandler.resetQueryExplore()
            }
        }
    }

    /**
     * With location unusable, the redraw ends in the no-GPS layout.
     */
    override fun onExploreLocationTimeout() {
        lifecycleScope.launch {
            updateExploreList()
        }
    }

    /** A query started or ended: the cards are redrawn and today's hot picks follow them. */
    override fun onExploreStateChanged() {
        lifecycleScope.launch {
            // The refresh runs inside the coroutine, on the main thread, after the listener call
            // has returned.
            ExploreStateRefresh(this@ExploreFragment).invoke()
        }
    }

    override fun onMeChanged() {
        lifecycleScope.launch {
            updateExploreList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers returns from the filter, settings and other screens, and picks up a list the
        // handler changed while the view was paused.
        updateExploreList()
        updateFaceVerifyBanner()
    }

    override fun onDestroyView() {
        try {
            // Exceptions are swallowed so that super.onDestroyView always runs.
            loadJob?.cancel()
            // This drops the pending shop info polling and any delayed query reset.
            handler.removeCallbacksAndMessages(null)
            val app = GlobalApplication.instance
            app.exploreHandler.unregisterExploreLocationTimeoutListener(this)
            app.exploreHandler.unregisterExploreStateChangedListener(this)
            app.authHandler.unregisterOnUserBlockListener(this)
            app.dataHandler.unregisterMeChangedListener(this)
        } catch (_: Throwable) {
        }
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun applyPressAnimation(view: View) {
            // A cubic curve with control points (0.4, 0) and (0.2, 1) eases both the shrink and
            // the return.
            val interpolator = PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f)
            // Captured by this one listener, so each view keeps its own pressed state; the return
            // animation only runs after a press that began on the view.
            var isPressed = false
            // Scales the button down while it is pressed
            view.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isPressed = true
                        v.animate().scaleX(0.9f).scaleY(0.9f).setInterpolator(interpolator).start()
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (isPressed) {
                            isPressed = false
                            v.animate().scaleX(1f).scaleY(1f).setInterpolator(interpolator).start()
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the view's click listener still
                // fires.
                false
            }
        }
    }
}

/**
 * The main screen's face verification entry that the explore banner calls (MainActivity has no
 * such member): the verification screen opens.
 */
fun MainActivity.openFaceVerification() {
    startActivity(Intent(this, com.quaranex.meeff.feature.faceverification.activity.FaceVerificationActivity::class.java))
}

/** Set once the main screen started a query from the explore tab; kept in its view model's saved state. */
var MainActivity.exploreStarted: Boolean
    get() = viewModel.savedState.get<Boolean>("explore_started") ?: false
    set(value) { viewModel.savedState["explore_started"] = value }
