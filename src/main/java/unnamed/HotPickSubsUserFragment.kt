/*
 * Fragment that shows a card stack the user can swipe only to the left. In onViewCreated it
 * configures the layout manager, attaches an intro animation listener and starts a loading
 * coroutine. Card stack state changes arrive through onCardStateChanged. State 1 shows a swipe
 * notice dialog once, guarded by a boolean preference. State 3 turns swiping off and changes the
 * title. Setup and state handling share the same lazily created adapter and layout manager.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity
import com.quaranex.meeff.kr.R
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom

import kotlinx.coroutines.launch

class HotPickSubsUserFragment : BaseFragment2(), CardStackStateListener {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentHotPickSubsUserBinding

    /**
     * Assigned in onViewCreated, so onCardStateChanged relies on the view having been created
     * first.
     */
    lateinit var hotPickMainActivity: HotPickMainActivity

    /**
     * Lazy because visitorInfoMap is declared below. An eager initializer here would run first and
     * pass the map before it is set.
     */
    val adapter by lazy {
        HotPickCardStackAdapter(visitorInfoMap)
    }

    /**
     * requireContext throws when the fragment is not attached, so the first access must come after
     * attachment, as it does in onViewCreated.
     */
    val layoutManager by lazy {
        CardStackLayoutManager(requireContext())
    }

    /**
     * Each key maps to a Triple of an integer, a string resource and a drawable resource, which
     * the adapter consumes.
     */
    val visitorInfoMap = mapOf(
        "visitor" to Triple(2131231888, R.string.ids_renewal_01787, R.drawable.rectangle_6r_f69dff_bg),
        "chatnow_gift" to Triple(2131231884, R.string.ids_renewal_01789, R.drawable.rectangle_6r_f69dff_bg),
        "like_top" to Triple(2131231885, R.string.ids_renewal_01788, R.drawable.rectangle_6r_f69dff_bg)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentHotPickSubsUserBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the fragment is hosted by any other activity.
        hotPickMainActivity = activity as HotPickMainActivity

        viewBinding.cardStackView.run {
            // 카드 스택 레이아웃 설정
            this@HotPickSubsUserFragment.layoutManager.run {
                setStackFrom(StackFrom.None)
                setVisibleCount(3)
                setTranslationInterval(8.0f)
                setScaleInterval(0.95f)
                setSwipeThreshold(0.3f)
                setMaxDegree(20.0f)
                // Only left swipes are accepted at first; state 3 later clears this list.
                setDirections(listOf(Direction.Left))
                setCanScrollHorizontal(true)
                setCanScrollVertical(false)
            }

            setLayoutManager(this@HotPickSubsUserFragment.layoutManager)
            adapter = this@HotPickSubsUserFragment.adapter
        }

        viewBinding.lottieAnimationView.addAnimatorListener(HotPickSubsIntroListener(this))

        // The launch is tied to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            RenewalLoadCoroutine(this@HotPickSubsUserFragment, 1)
                .invoke(this)
        }
    }

    override fun onCardStateChanged(state: Int) {
        when (state) {
            1 -> {
                // 스와이프 안내 다이얼로그 (최초 1회)
                if (!getPreferences().getBoolean("checkUserSwipeNotice", false)) {
                    // The flag is committed synchronously before the dialog shows, so the notice
                    // appears at most once even if the user cancels.
                    getPreferences().edit().putBoolean("checkUserSwipeNotice", true).commit()

                    val dialogBinding = DialogBinding2.inflate(layoutInflater)
                    val dialog = Dialog2(AlertDialogBuilder(hotPickMainActivity).setView(dialogBinding.root))

                    // 안내 문구 설정
                    dialogBinding.messageText.setText(R.string.ids_renewal_01833)

                    // 확인 버튼 설정
                    dialogBinding.confirmButton.run {
                        setText(R.string.ids_renewal_01834)
                        setOnClickListener(
                            DialogDismissListener(dialog, 19)
                        )
                    }

                    // 취소 버튼 설정
                    dialogBinding.cancelButton.run {
                        setText(R.string.btn_cancel)
                        // Cancel closes the dialog and also finishes the whole host activity.
                        setOnClickListener {
                            dialog.dismiss()
                            hotPickMainActivity.finish()
                        }
                    }

                    dialog.run {
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // The dialog cannot be dismissed with back or an outside touch, so the
                        // user must pick one of the buttons.
                        setCancelable(false)
                        show()
                    }
                }
            }

            3 -> {
                // 스와이프 방향 해제
                layoutManager.run {
                    // An empty direction list stops any further swipes on the stack.
                    setDirections(emptyList())
                }

                viewBinding.run {
                    titleTextview.text = getString(R.string.ids_renewal_01831)
                }
            }
        }
    }
}
