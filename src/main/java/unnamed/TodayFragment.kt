/*
 * Shows a list of users backed by a view-model flow, with a header and add buttons that change
 * with the time of day and the current user's expiry time. The layout is built in two steps:
 * onCreateView inflates a shell holding a ViewStub, and onViewCreated inflates the stub, looks up
 * every required view and gathers them into a TodayBinding that all later methods read. List data
 * flows from viewModel.itemsFlow through updateList into the items list shared with the adapter,
 * while loadingState drives the swipe-refresh spinner. onResume refreshes the timer state and
 * requests a load, onPause stops the animators, and onDestroyView drops every view reference.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.AuthHandler
import java.time.Duration
import java.time.LocalTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TodayFragment : BaseFragment2(), AuthHandler.OnUserBlockListener {

    /**
     * Scoped to this fragment, so the same instance outlives view recreation and keeps its flows
     * alive.
     */
    val viewModel: ListLoaderViewModel by viewModels()
    @get:JvmName("mainActivityValue") // BaseFragment2.getMainActivity() gives the same activity
    val mainActivity: MainActivity by lazy { requireActivity() as MainActivity }

    /**
     * Holds the shell root and its not-yet-inflated stub; set in onCreateView and cleared in
     * onDestroyView.
     */
    var binding: TodayStubBinding? = null
    /**
     * Null until onViewCreated has found every required view, so each method that reads it returns
     * early or does nothing while it is null.
     */
    var todayBinding: TodayBinding? = null
    var layoutManager: LinearLayoutManager? = null
    var adapter: TodayListAdapter? = null

    /**
     * The same list object is handed to TodayListAdapter, so it is changed in place and never
     * reassigned.
     */
    val items: ArrayList<Any> = ArrayList()
    /**
     * Mirrors loadingState into the refresh spinner; kept so onDestroyView can stop it before the
     * views go away.
     */
    var loadJob: Job? = null

    var valueAnimator: ValueAnimator? = null
    var blinkAnimator: ObjectAnimator? = null

    /**
     * Collection runs on the fragment's lifecycle, not the view's, so updateList can run while no
     * view exists; it then only refills items.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // collectLatest cancels an unfinished updateList when a newer list arrives, and the
            // copy is made before items is touched, so items is never left half-filled.
            viewModel.itemsFlow.collectLatest { list ->
                updateList(list)
            }
        }
    }

    /**
     * Returns null after reporting the error when the stub is missing, so no view is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_today_view_stub, container, false)
        val stub = (ViewFinder.findView(R.id.view_stub, view) as ViewStub?)
        return if (stub != null) {
            binding = TodayStubBinding(view as LinearLayout, stub)
            view
        } else {
            ErrorReporter3.reportMissingView("Missing required view with ID: " + view.resources.getResourceName(R.id.view_stub))
            null
        }
    }

    /**
     * Reverses onViewCreated: stops the loading collector, unregisters the block listener and
     * drops every view-bound reference so the destroyed hierarchy is not retained. items is kept
     * for the next view.
     */
    override fun onDestroyView() {
        loadJob?.cancel()
        GlobalApplication.instance.authHandler.unregisterOnUserBlockListener(this)
        todayBinding = null
        binding = null
        adapter = null
        layoutManager = null
        super.onDestroyView()
    }

    /**
     * Both animators are nulled as well as cancelled, so the next updateTimerState call, from
     * onResume, builds a new blink animator if the hot time is open.
     */
    override fun onPause() {
        valueAnimator?.cancel()
        valueAnimator = null
        blinkAnimator?.cancel()
        blinkAnimator = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        updateTimerState()

        // The intro dialog is shown on each resume until the per-user preference key,
        // "today_open_dialog" plus the user id, reads true; this method only reads that key.
        val activity = mainActivity
        val user = GlobalApplication.getCurrentUser()
        if (user != null) {
            val prefs = activity.getPrefs()
            val key = "today_open_dialog" + user.id
            val isOpenDialog = prefs.getBoolean(key, false)
            if (!isOpenDialog) {
                TodayOpenDialog(mainActivity).show()
            }
        }
        // Asks for a reload on every resume; the spinner follows through loadJob.
        viewModel.setLoading(true)

    }

    /**
     * Works out whether a hot-time window is open and how long it has left, then sets the buttons,
     * header colours, status bar, timer badge and blink animation to match. It may be called
     * before the view exists; the work up to the todayBinding check is then discarded.
     */
    fun updateTimerState() {
        // A missing layout manager counts as position 0, and -1 is RecyclerView's no-position
        // value for an empty list, so both count as being at the top.
        val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val isScrollLeft = firstVisiblePosition == 0 || firstVisiblePosition == -1

        // Hot time runs until 22:00 and until 23:30, each starting an hour before
        val todayTime = LocalTime.now()
        val startTime1 = LocalTime.of(20, 59, 59)
        val endTime1 = LocalTime.of(22, 0)
        val startTime2 = LocalTime.of(22, 29, 59)
        val endTime2 = LocalTime.of(23, 30)

        // Each window is open from just after the start time up to the end second. For example, at
        // 21:58:30 the first branch gives 90 seconds and the badge reads "⏳ 01:30"; at exactly
        // 22:00:00 it gives 0, and at 22:00:00.5 Duration.getSeconds floors -0.5 s to -1, so
        // isOpen is false in both cases.
        var remainingTime = 0L
        if (todayTime.isAfter(startTime1) && todayTime.isBefore(endTime1.plusSeconds(1))) {
            remainingTime = Duration.between(todayTime, endTime1).seconds
        } else if (todayTime.isAfter(startTime2) && todayTime.isBefore(endTime2.plusSeconds(1))) {
            remainingTime = Duration.between(todayTime, endTime2).seconds
        }
        val isOpen = remainingTime > 0L

        val currentUser = GlobalApplication.getCurrentUser()
        // True only while todayExpireAt is still in the future; a user with no value counts as not
        // expired.
        val isTodayExpire = currentUser?.todayExpireAt != null && System.currentTimeMillis() < currentUser.todayExpireAt!!.time

        val todayBinding = todayBinding ?: return
        val infoImageView = todayBinding.infoImageView as ImageView
        val titleTextView = todayBinding.titleTextView as TextView
        val titleLayout = todayBinding.titleLayout as LinearLayout
        val hotTimeAddButton = todayBinding.hotTimeAddButton as ConstraintLayout
        val todayAddButton = todayBinding.todayAddButton as ExtendedFloatingActionButton
        val shopWhiteLottieView = todayBinding.shopWhiteLottieView as LottieAnimationView
        val shopLottieView = todayBinding.shopLottieView as LottieAnimationView
        val viewCountTextView = todayBinding.viewCountTextView as TextView

        // While the expiry time is in the future, the shrunk add button is shown and the hot-time
        // button stays hidden, even inside a window.
        if (isTodayExpire) {
            todayAddButton.visibility = View.VISIBLE
            hotTimeAddButton.visibility = View.GONE
            if (todayAddButton.isExtended) {
                todayAddButton.shrink()
            }
        } else {
            todayAddButton.visibility = if (isOpen) View.GONE else View.VISIBLE
            hotTimeAddButton.visibility = if (isOpen) View.VISIBLE else View.GONE
        }

        // Dark header at the top of the list or during a hot time, light header otherwise. Each
        // branch checks which shop Lottie view is gone, so colours and icons are reset only when
        // the mode changes, while the status bar style is set on every call.
        if (isScrollLeft || isOpen) {
            if (shopWhiteLottieView.visibility == View.GONE) {
                titleLayout.background = ColorDrawable(Color.BLACK)
                titleTextView.setTextColor(Color.WHITE)
                viewCountTextView.setTextColor(Color.WHITE)
                viewCountTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    2131232381,
                    0,
                    0,
                    0
                )
                infoImageView.setBackgroundResource(2131231715)

                shopLottieView.visibility = View.GONE
                shopWhiteLottieView.visibility = View.VISIBLE
            }
            mainActivity.setStatusBarStyle(true)
        } else {
            if (shopLottieView.visibility == View.GONE) {
                titleLayout.background = ColorDrawable(Color.WHITE)
                titleTextView.setTextColor(Color.BLACK)
                viewCountTextView.setTextColor(Color.BLACK)
                viewCountTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    2131232376,
                    0,
                    0,
                    0
                )
                infoImageView.setBackgroundResource(2131231692)

                shopLottieView.visibility = View.VISIBLE
                shopWhiteLottieView.visibility = View.GONE
            }
            mainActivity.setStatusBarStyle(false)
        }

        // Minutes and seconds come from remainingTime; 3599 seconds gives "⏳ 59:59".
        if (isOpen) {
            (todayBinding.timerBadge as TextView).text = String.format("⏳ %02d:%02d", (remainingTime / 60), remainingTime % 60)
            viewCountTextView.setBackgroundResource(R.drawable.rectangle_30r_ff1e60_1s_4cff1e60_bg)

            // Created only once per open window, so repeated calls do not stack animators. The
            // background is mutated so fading its alpha, 255 down to 0 and back each second, does
            // not change other views that share the same drawable.
            if (blinkAnimator == null) {
                blinkAnimator = ObjectAnimator.ofInt(
                    (todayBinding.hotTimeAddTextView as TextView).background?.mutate(),
                    "alpha",
                    255,
                    0,
                    255
                )
                blinkAnimator?.duration = 1000
                blinkAnimator?.repeatCount = ObjectAnimator.INFINITE
                blinkAnimator?.repeatMode = ObjectAnimator.RESTART
                blinkAnimator?.start()
            }
        } else {
            // When no window is open the blink stops and the field is cleared, so the next window
            // starts a fresh animator.
            viewCountTextView.setBackgroundResource(R.drawable.rectangle_30r_33aaaaaa_bg)
            blinkAnimator?.cancel()
            blinkAnimator = null
        }
    }

    /**
     * Each lookup that fails reports the missing id and returns from the whole method, so
     * todayBinding stays null and the listeners, adapter, block-listener registration and loadJob
     * are all skipped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        if (binding != null) {
            val inflated_layout = (binding.stub as ViewStub).inflate()
            val answerAnimationLayout = (ViewFinder.findView(R.id.answer_animation_layout, inflated_layout) as FrameLayout?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.answer_animation_layout))
            val answerBgView = (ViewFinder.findView(R.id.answer_bg_view, inflated_layout) as View?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.answer_bg_view))
            val answerLottieView = (ViewFinder.findView(R.id.answer_lottie_view, inflated_layout) as LottieAnimationView?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.answer_lottie_view))
            val emptyAddTextview = (ViewFinder.findView(R.id.empty_add_textview, inflated_layout) as TextView?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.empty_add_textview))
            val emptyLayout = (ViewFinder.findView(R.id.empty_layout, inflated_layout) as FrameLayout?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.empty_layout))
            val infoImageview = (ViewFinder.findView(R.id.info_imageview, inflated_layout) as ImageView?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.info_imageview))
            val recyclerview = (ViewFinder.findView(R.id.recyclerview, inflated_layout) as RecyclerView?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.recyclerview))
            val swipeRefreshLayout = (ViewFinder.findView(R.id.refresh_layout, inflated_layout) as SwipeRefreshLayout?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.refresh_layout))
            val shopLottieView = (ViewFinder.findView(R.id.shop_lottie_view, inflated_layout) as LottieAnimationView?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.shop_lottie_view))
            val shopWhiteLottieView = (ViewFinder.findView(R.id.shop_white_lottie_view, inflated_layout) as LottieAnimationView?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.shop_white_lottie_view))
            val titleLayout = (ViewFinder.findView(R.id.title_layout, inflated_layout) as LinearLayout?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.title_layout))
            val titleView = (ViewFinder.findView(R.id.title_textview, inflated_layout) as TextView?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.title_textview))
            val todayAddButton = (ViewFinder.findView(R.id.today_add_button, inflated_layout) as ExtendedFloatingActionButton?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.today_add_button))
            val hotTimeAddButton = (ViewFinder.findView(R.id.today_hot_time_add_button, inflated_layout) as ConstraintLayout?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.today_hot_time_add_button))
            (ViewFinder.findView(R.id.today_hot_time_add_cardview, inflated_layout) as CardView?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.today_hot_time_add_cardview))
            val hotTimeAddTextview = (ViewFinder.findView(R.id.today_hot_time_add_textview, inflated_layout) as TextView?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.today_hot_time_add_textview))
            val timerBadge = (ViewFinder.findView(R.id.today_hot_time_timer_badge, inflated_layout) as TextView?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.today_hot_time_timer_badge))
            val viewCountTextview = (ViewFinder.findView(R.id.view_count_textview, inflated_layout) as TextView?)
                ?: return ErrorReporter3.reportMissingView("Missing required view with ID: " + inflated_layout.resources.getResourceName(R.id.view_count_textview))

            // Stored only after every lookup has succeeded, so any non-null todayBinding has all
            // its views set.
            val todayBinding = TodayBinding()
            todayBinding.answerAnimationLayout = answerAnimationLayout
            todayBinding.answerBgView = answerBgView
            todayBinding.answerLottieView = answerLottieView
            todayBinding.emptyLayout = emptyLayout
            todayBinding.infoImageView = infoImageview
            todayBinding.swipeRefreshLayout = swipeRefreshLayout
            todayBinding.shopLottieView = shopLottieView
            todayBinding.shopWhiteLottieView = shopWhiteLottieView
            todayBinding.titleLayout = titleLayout
            todayBinding.titleTextView = titleView
            todayBinding.todayAddButton = todayAddButton
            todayBinding.hotTimeAddButton = hotTimeAddButton
            todayBinding.hotTimeAddTextView = hotTimeAddTextview
            todayBinding.timerBadge = timerBadge
            todayBinding.viewCountTextView = viewCountTextview
            this.todayBinding = todayBinding

            ViewCompatHelper.setOnApplyWindowInsetsListener(titleLayout, BarInsetsListener(15))

            // listener
            infoImageview.setOnClickListener(TodayClickListener(this, 0))
            todayAddButton.setOnClickListener(TodayClickListener(this, 1))
            hotTimeAddButton.setOnClickListener(TodayClickListener(this, 2))
            emptyAddTextview.setOnClickListener(TodayClickListener(this, 3))
            shopLottieView.setOnClickListener(TodayClickListener(this, 4))
            shopWhiteLottieView.setOnClickListener(TodayClickListener(this, 5))
            swipeRefreshLayout.setOnRefreshListener(TodayRefreshListener(this, todayBinding))

            // The layout manager is kept in a field because updateTimerState reads its first
            // visible position.
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets the live items list and reads the view model through a lambda
            // instead of holding it directly.
            adapter = TodayListAdapter(this, mainActivity, items) { viewModel }
            recyclerview.setLayoutManager(layoutManager)
            recyclerview.setAdapter(adapter)

            viewModel.setLoading(true)

            // Scrolling triggers TodayScrollListener, which is given this fragment.
            recyclerview.addOnScrollListener(TodayScrollListener(this@TodayFragment))
        }

        // Paired with the unregister in onDestroyView.
        GlobalApplication.instance.authHandler.registerOnUserBlockListener(this)
        // Ends when onDestroyView cancels it; until then every loading value sets the spinner, and
        // a null binding is skipped.
        loadJob = lifecycleScope.launch {
            viewModel.loadingState.collectLatest { isLoading ->
                (todayBinding?.swipeRefreshLayout as? SwipeRefreshLayout)?.isRefreshing = isLoading
            }
        }
    }

    /**
     * The list is copied on Dispatchers.Default, then items is cleared and refilled on the
     * caller's thread, where the adapter reads it, before a full redraw. A null or empty list
     * shows the empty layout; any other list hides it.
     */
    suspend fun updateList(dataSet: List<Any>?) {
        val newItems = CoroutineLauncher.withContext(
            Dispatchers.Default,
            block = { ArrayList<Any>(dataSet.orEmpty()) }
        )
        items.clear()
        items.addAll(newItems)
        adapter?.notifyDataSetChanged()
        (todayBinding?.emptyLayout as FrameLayout?)?.visibility =
            if (dataSet.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Items are unchanged; every row is rebound so that it redraws.
     */
    override fun onUserBlock() {
        adapter?.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun attachTouchAnimation(view: View) {
            val pathInterpolator = PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f)
            val scale = Ref.BooleanRef()
            view.setOnTouchListener(
                PressScaleTouchListener(scale, pathInterpolator)
            )
        }
    }

    /**
     * Returns at once when there is no view. Otherwise the answer overlay is shown with its own
     * click handler and the like-motion Lottie animation is played on it.
     */
    fun showLikeMotion(user: User) {
        val todayBinding = todayBinding ?: return

        val answerAnimationLayout = todayBinding.answerAnimationLayout as FrameLayout
        answerAnimationLayout.visibility = View.VISIBLE
        answerAnimationLayout.setOnClickListener(ClickHandler2(6))

        val lottieView = todayBinding.answerLottieView as LottieAnimationView
        lottieView.setAnimation(R.raw.explore_like_motion)
        // Earlier listeners are removed first so that repeated calls do not add a second set of
        // callbacks to the same Lottie view.
        lottieView.removeAllAnimatorListeners()
        lottieView.removeAllUpdateListeners()
        lottieView.addAnimatorListener(TodayLikeMotionListener(todayBinding, lottieView, user))
        val animatorUpdateListener = TodayAnswerFadeListener(todayBinding)
        // The update listener is attached to the Lottie view's animator, so it fires on every frame
        // of the like motion.
        lottieView.addAnimatorUpdateListener(animatorUpdateListener)
        lottieView.playAnimation()
    }

    /**
     * Opens the profile screen tagged with "UserActivity.Today" as its source, then logs two
     * analytics events with empty bundles.
     */
    fun openTodayUser(user: User) {
        mainActivity.openUserDetail(user, "UserActivity.Today")
        logEvent(Bundle(), "today_user")
        logEvent(Bundle(), "profile_detail_today")
    }
}
