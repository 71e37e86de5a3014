/*
 * Fills up to four hot-pick cards from HotPickUserHandler.users, showing each user's photos, age
 * and gender, name, verification and voice icons, flag and an optional label. The binding is
 * lateinit, so onCreateView must run before onViewCreated reads it. Every filled card starts
 * hidden and deactivated. Click listeners get the user, and the card listener also gets the whole
 * card list. The Lottie animation listener gets the same card list. A coroutine tied to the
 * fragment's lifecycle then awaits the bidding winner id.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.HotPickUserHandler
import com.quaranex.meeff.util.loadUserMiddlePhoto
import kotlinx.coroutines.launch

class HotPickDefaultFragment : BaseFragment2() {
    /**
     * Keys are matched against user.getUserLabel(). Each Triple holds the start compound drawable,
     * the label string resource and the background resource, in that order.
     */
    private val userLabelStyles: Map<String, Triple<Int, Int, Int>> = mapOf(
        "like_top" to Triple(2131231869, R.string.ids_renewal_01788, R.drawable.rectangle_4r_f69dff_bg),
        "chatnow_gift" to Triple(2131231868, R.string.ids_renewal_01789, R.drawable.rectangle_4r_f69dff_bg),
        "visitor" to Triple(2131231870, R.string.ids_renewal_01787, R.drawable.rectangle_4r_f69dff_bg)
    )
    private lateinit var viewBinding: FragmentHotPickDefaultBinding
    /**
     * Set in onViewCreated by casting the host activity, so hosting this fragment in any other
     * activity throws ClassCastException there.
     */
    lateinit var hotPickActivity: HotPickMainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentHotPickDefaultBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        hotPickActivity = activity as HotPickMainActivity

        val cardList = listOf(
            viewBinding.firstCardUserLayout,
            viewBinding.secondCardUserLayout,
            viewBinding.thirdCardUserLayout,
            viewBinding.fourthCardUserLayout
        )
        // zip stops at the shorter list: with two users only the first two cards are filled, and
        // the other two get no data or listeners.
        val cardUserPair = HotPickUserHandler.users.take(4) zip cardList
        cardUserPair.forEach { (user, card) ->
            card.blurPhoto.loadUserMiddlePhoto(user.getBlurPhotoUrl())
            card.firstPhoto.loadUserMiddlePhoto(user.getFirstPhotoUrl())
            card.ageGenderText.text = "${user.getAgeString()}, ${user.getGenderString()}"
            card.nameText.text = user.getName()
            card.verifiedIcon.visibility = if(user.faceVerified()) View.VISIBLE else View.GONE
            // Shown only when the voice list has exactly two entries; a null list gives null,
            // which is not 2, so the icon is hidden.
            card.voiceIcon.visibility = if (user.getVoice()?.size == 2) View.VISIBLE else View.GONE
            card.flag.setBackgroundResource(DynamicResFinder.getFlagResource(requireActivity(), user.getNationalityCode()))

            // An unknown or null label key yields null, which hides the label and skips the
            // styling block.
            userLabelStyles[user.getUserLabel()].apply {
                card.labelText.visibility = if(this == null) View.GONE else View.VISIBLE
                this?.let {
                    card.labelText.setCompoundDrawablesWithIntrinsicBounds(it.first, 0, 0, 0)
                    card.labelText.setText(it.second)
                    card.labelText.setBackgroundResource(it.third)
                }
            }

            card.root.run {
                // The card root starts hidden. Its profile listener gets the root view, this
                // fragment and the user.
                visibility = View.GONE
                setOnClickListener(
                    HotPickProfileClickListener(this, this@HotPickDefaultFragment, user)
                )
            }

            card.card.run {
                // The inner card starts deactivated. Its listener gets the full cardList as well
                // as this card's binding.
                isActivated = false
                setOnClickListener(
                    HotPickClickListener(this, this@HotPickDefaultFragment, user, cardList, card)
                )
            }
        }
        // The animation listener gets every card, including ones that zip left unfilled.
        viewBinding.lottieAnimationView.addAnimatorListener(AnimationEndListener2(this, cardList))

        lifecycleScope.launch {
            val obtainBiddingUserData = HotPickUserHandler.getBiddingWinnerIdAsync()
            val biddingWinnerId = obtainBiddingUserData.await()
        }
    }
}
