/*
 * Shows the user's chat rooms in a list above a bottom banner of four matching modes, each with a
 * count and an entry view. onCreateView looks up every required view by ID and builds the binding
 * objects, returning no view if any one is missing. onViewCreated attaches the click listeners and
 * the list adapter, registers with the app-wide chat, lounge and auth handlers, observes the
 * activity-scoped view model and starts a coroutine job; onDestroyView undoes these steps.
 * Room-change callbacks and onResume recompute the empty-state layout and post a list rebuild, and
 * each new FindMatchingCount value redraws the banner counts.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.FindMatchingCount
import com.quaranex.meeff.util.AuthHandler
import com.quaranex.meeff.util.ChatHandler
import com.quaranex.meeff.util.Logg
import com.quaranex.meeff.util.LoungeHandler

class ChatRoomDashboardFragment : BaseFragment2(), ChatHandler.OnChatRoomsChangedListener,
  LoungeHandler.OnLoungeChangedListener, AuthHandler.OnUserBlockListener {

  /**
   * Set in onCreateView and cleared in onDestroyView. refreshNoResultVisibility dereferences it
   * with !!, so that method must only run while the view exists.
   */
  @JvmField
  var binding: FragmentChatRoomDashboardBinding? = null
  /**
   * Scoped to the activity, so the value is shared with other fragments of the same activity. Its
   * throttle value is read as a FindMatchingCount.
   */
  val viewModel: SettingsViewModel by activityViewModels()
  /**
   * Stored so onDestroyView can cancel the job when the view goes away.
   */
  @JvmField
  var job: CoroutineJob? = null
  /**
   * Stays null until onViewCreated creates it; until then, refreshNoResultVisibility skips the
   * list rebuild.
   */
  @JvmField
  var adapter: ChatRoomListAdapter? = null

  /**
   * Called by LoungeHandler once registered in onViewCreated. It uses the same refresh path as a
   * chat-room change.
   */
  override fun onLoungeChanged() {
    LifecycleScopeProvider.getLifecycleScope(this)
    refreshNoResultVisibility()
  }

  override fun onChatRoomsChanged() {
    LifecycleScopeProvider.getLifecycleScope(this)
    refreshNoResultVisibility()
  }

  /**
   * Only logs the event; the screen is not changed.
   */
  override fun onUserBlock() {
    Logg.d(TAG, "onUserBlock")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even though the view
    // model outlives it.
    viewModel.throttle.observe(viewLifecycleOwner, FunctionWrapper2({ showMatchingCounts(it as FindMatchingCount?) }, 1))

    binding?.let { itBinding ->
      val recyclerView = itBinding.recyclerView
      val bottomBanner = itBinding.bottomBanner
      // The integer is all that tells these seven listeners apart (0 to 6), so each index must
      // stay paired with its view.
      itBinding.noResultActionTextView.setOnClickListener(ChatEntryClickListener(this, 0))
      itBinding.restoreImageView.setOnClickListener(ChatEntryClickListener(this, 1))
      itBinding.shopLottieView.setOnClickListener(ChatEntryClickListener(this, 2))
      bottomBanner.voiceBloomEnter.setOnClickListener(ChatEntryClickListener(this, 3))
      bottomBanner.vibeMeetEnter.setOnClickListener(ChatEntryClickListener(this, 4))
      bottomBanner.faceTalkEnter.setOnClickListener(ChatEntryClickListener(this, 5))
      bottomBanner.blindMatchEnter.setOnClickListener(ChatEntryClickListener(this, 6))

      // Throws if the fragment is not attached. The cast is needed because
      // refreshNoResultVisibility later calls runOnUiThread through the adapter's activity.
      adapter = ChatRoomListAdapter(activity!! as BaseActivity)
      recyclerView.layoutManager = LinearLayoutManager(activity)
      // Tells RecyclerView that changes to the adapter's contents do not change the list view's
      // own size, so it can skip re-measuring itself.
      recyclerView.setHasFixedSize(true)
      recyclerView.adapter = adapter
    }

    // The handlers are app-wide and would keep calling back after the view is gone, so all three
    // registrations are removed in onDestroyView.
    GlobalApplication.instance.chatHandler.registerChatRoomsChangedListener(this)
    GlobalApplication.instance.loungeHandler.registerLoungeChangedListener(this)
    GlobalApplication.instance.authHandler.registerOnUserBlockListener(this)

    // Launched in the fragment's lifecycle scope and kept in job so onDestroyView can cancel it
    // with the view.
    job = CoroutineLauncher.launch(
      LifecycleScopeProvider.getLifecycleScope(this), null, null, ChatRoomResumedRefresh(this), 3
    )
  }

  /**
   * Redraws the counts from the current LiveData value and recomputes the empty state, so the
   * screen reflects changes made while no callbacks reached it. A null value is ignored by
   * showMatchingCounts.
   */
  override fun onResume() {
    super.onResume()

    showMatchingCounts(viewModel.throttle.value as FindMatchingCount?)

    refreshNoResultVisibility()
  }

  /**
   * Each required view is looked up by ID. If one is missing, ErrorUtils.fail gets its resource
   * name and the method returns null, so the fragment gets no view and onViewCreated is not
   * called.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_chat_room_dashboard, container, false)

    // The banner is found first because its children are then searched inside it rather than in
    // the whole layout.
    val bannerView = ViewFinder.findChildViewById(R.id.bottom_banner_layout, view) ?: run {
      ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.bottom_banner_layout))
      return null
    }

    // 하단 배너 안의 뷰는 배너 기준으로 찾고, 없으면 배너의 리소스로 ID 이름을 알린다
    val blindMatchCount = ViewFinder.findChildViewById(R.id.blind_match_count_textview, bannerView) as TextView?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + bannerView.resources.getResourceName(R.id.blind_match_count_textview))
        return null
      }
    val blindMatchEnter = ViewFinder.findChildViewById(R.id.blind_match_enter_textview, bannerView) as TextView?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + bannerView.resources.getResourceName(R.id.blind_match_enter_textview))
        return null
      }
    val contentFlipper = ViewFinder.findChildViewById(R.id.content_viewflipper, bannerView) as ViewFlipper?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + bannerView.resources.getResourceName(R.id.content_viewflipper))
        return null
      }
    val faceTalkCount = ViewFinder.findChildViewById(R.id.face_talk_count_textview, bannerView) as TextView?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + bannerView.resources.getResourceName(R.id.face_talk_count_textview))
        return null
      }
    val faceTalkEnter = ViewFinder.findChildViewById(R.id.face_talk_enter_textview, bannerView) as TextView?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + bannerView.resources.getResourceName(R.id.face_talk_enter_textview))
        return null
      }
    val vibeMeetCount = ViewFinder.findChildViewById(R.id.vibe_meet_count_textview, bannerView) as TextView?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + bannerView.resources.getResourceName(R.id.vibe_meet_count_textview))
        return null
      }
    val vibeMeetEnter = ViewFinder.findChildViewById(R.id.vibe_meet_enter_textview, bannerView) as TextView?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + bannerView.resources.getResourceName(R.id.vibe_meet_enter_textview))
        return null
      }
    val voiceBloomCount = ViewFinder.findChildViewById(R.id.voice_bloom_count_textview, bannerView) as TextView?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + bannerView.resources.getResourceName(R.id.voice_bloom_count_textview))
        return null
      }
    val voiceBloomEnter = ViewFinder.findChildViewById(R.id.voice_bloom_enter_textview, bannerView) as TextView?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + bannerView.resources.getResourceName(R.id.voice_bloom_enter_textview))
        return null
      }
    // The nine banner views are grouped into one object that becomes binding.bottomBanner.
    val bottomBanner = BottomBannerBinding(
      blindMatchCount, blindMatchEnter, contentFlipper, faceTalkCount, faceTalkEnter,
      vibeMeetCount, vibeMeetEnter, voiceBloomCount, voiceBloomEnter
    )

    val noResultAction = ViewFinder.findChildViewById(R.id.no_result_action_textview, view) as TextView?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.no_result_action_textview))
        return null
      }
    val noResultLayout = ViewFinder.findChildViewById(R.id.no_result_layout, view) as LinearLayout?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.no_result_layout))
        return null
      }
    // The title view is checked only for presence and is not kept in the binding.
    if (ViewFinder.findChildViewById(R.id.no_result_title_textview, view) as TextView? == null) {
      ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.no_result_title_textview))
      return null
    }
    val restoreImage = ViewFinder.findChildViewById(R.id.restore_imageview, view) as ImageView?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.restore_imageview))
        return null
      }
    val recyclerView = ViewFinder.findChildViewById(R.id.rv, view) as RecyclerView?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.rv))
        return null
      }
    val shopLottie = ViewFinder.findChildViewById(R.id.shop_lottie_view, view) as LottieAnimationView?
      ?: run {
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.shop_lottie_view))
        return null
      }

    // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException.
    val root = view as LinearLayout
    binding = FragmentChatRoomDashboardBinding(root, bottomBanner, noResultAction, noResultLayout, restoreImage, recyclerView, shopLottie)
    return root
  }

  /**
   * The job is cancelled and the listeners are removed before binding is cleared. After that, a
   * late callback would reach binding!! and throw.
   */
  override fun onDestroyView() {
    job?.cancel(null)

    GlobalApplication.instance.chatHandler.unregisterChatRoomsChangedListener(this)
    GlobalApplication.instance.loungeHandler.unregisterLoungeChangedListener(this)
    GlobalApplication.instance.authHandler.unregisterOnUserBlockListener(this)

    binding = null
    super.onDestroyView()
  }

  /**
   * Example: no query running, 0 lounge rooms and 0 chat rooms gives VISIBLE. Any room, or any
   * query still running, gives GONE.
   */
  fun refreshNoResultVisibility() {
    LifecycleScopeProvider.getLifecycleScope(this)
    val loungeHandler: LoungeHandler = GlobalApplication.instance.loungeHandler
    val chatHandler: ChatHandler = GlobalApplication.instance.chatHandler

    // Lounge rooms are counted with size, chat rooms with size(); only whether each is non-zero
    // matters.
    val hasLounge: Boolean = loungeHandler.getBothRooms().size > 0
    val hasChat: Boolean = chatHandler.getChatRooms().size() > 0

    // While either handler is still querying, the empty-state layout stays hidden. It appears only
    // after both queries finish with no rooms.
    val isQuerying: Boolean =
      loungeHandler.isQueryingDashboard() || chatHandler.isQueryingDashboard()
    // True when at least one room exists, which hides the layout.
    val isNoResultLayoutVisible: Boolean = hasLounge || hasChat
    (binding!!.noResultLayout as LinearLayout).visibility = if (isQuerying || isNoResultLayoutVisible) View.GONE
    else View.VISIBLE

    // Copied to a local variable so the null check still holds inside the block.
    val adapter = this.adapter
    if (adapter != null) {
      // The lock is held only while the rebuild is posted. The rebuild itself runs later on the UI
      // thread, outside the lock.
      val chatRoomLock = GlobalApplication.instance.chatHandler.getChatRoomLock()
      synchronized(chatRoomLock) {
        (adapter.activity as BaseActivity).runOnUiThread(ChatRoomListRefresh(adapter))
      }
    }
  }

  /**
   * Returns at once on null. On each call, Math.random() in [0,1) times 4 gives a value in [0,4),
   * truncated to 0–3. For example, 0.9 gives 3.6, so child 3 is shown. The banner child can
   * therefore change on every update.
   */
  fun showMatchingCounts(findMatchingCount: FindMatchingCount?) {
    if (findMatchingCount == null) return

    // A null binding, for example after the view is destroyed, makes !! throw
    // NullPointerException. That exception, and any format failure, is caught here and printed,
    // not propagated.
    try {
      // 배너 4개 중 하나를 무작위로 표시
      val directionValue: Int = (Math.random() * 4).toInt()
      ((binding!!.bottomBanner as BottomBannerBinding).contentFlipper as ViewFlipper).setDisplayedChild(directionValue)

      ((binding!!.bottomBanner as BottomBannerBinding).voiceBloomCount as TextView).text = Html.fromHtml(
        getString(R.string.ids_renewal_01080).format(findMatchingCount.voiceBloomCount),
        Html.FROM_HTML_MODE_LEGACY
      )

      ((binding!!.bottomBanner as BottomBannerBinding).vibeMeetCount as TextView).text = Html.fromHtml(
        getString(R.string.ids_renewal_01082).format(findMatchingCount.vibeMeetCount),
        Html.FROM_HTML_MODE_LEGACY
      )

      ((binding!!.bottomBanner as BottomBannerBinding).faceTalkCount as TextView).text = Html.fromHtml(
        getString(R.string.ids_renewal_01084).format(findMatchingCount.faceTalkCount),
        Html.FROM_HTML_MODE_LEGACY
      )

      ((binding!!.bottomBanner as BottomBannerBinding).blindMatchCount as TextView).text = Html.fromHtml(
        getString(R.string.ids_renewal_01086).format(findMatchingCount.blindMatchCount),
        Html.FROM_HTML_MODE_LEGACY
      )
    } catch (ex: Exception) {
      ex.printStackTrace()
    }
  }
}
