package unnamed

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.model.ProfileLifeStyleData
import com.quaranex.meeff.model.ProfileMbtiData
import com.quaranex.meeff.model.ProfileQuestionData
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.loadUserMiddlePhoto

/**
 * The rows of a user's profile detail (UserDetailActivity; the profile row holders read the user
 * and the lookup data through it): the profile card of the user. It keeps the voice player and the
 * timer the rows start, which the activity releases, and whether the list was scrolled to its end.
 */
class UserDetailAdapter(
    val activity: BaseActivity,
    val user: User,
    val specialLike: Boolean,
    val specialLikeMessage: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class CardHolder(val binding: UserCardBinding) : RecyclerView.ViewHolder(binding.root)

    var countDownTimer: CountDownTimer? = null
    var mediaPlayer: MediaPlayer? = null
    var scrolledToEnd = false
    var allPhotosBound = false

    /** The text of the info row: the special like's message. */
    val contentText: String? get() = specialLikeMessage

    /** True when the profile is the signed-in user's own. */
    val isLoginUserKind: Boolean
        get() = GlobalApplication.instance.dataHandler.me?.id == user.id

    val lifeStyleData by lazy { ProfileLifeStyleData(GlobalApplication.instance.remoteConfig) }
    val mbtiData by lazy { ProfileMbtiData(GlobalApplication.instance.remoteConfig) }
    val questionData by lazy { ProfileQuestionData(GlobalApplication.instance.remoteConfig) }

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CardHolder(UserCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = (holder as CardHolder).binding
        card.firstPhoto.loadUserMiddlePhoto(user.getFirstPhotoUrl())
        card.nameText.text = user.getName()
        card.ageGenderText.text = "${user.getAgeString()}, ${user.getGenderString()}"
        card.verifiedIcon.visibility = if (user.faceVerified()) View.VISIBLE else View.GONE
        card.voiceIcon.visibility = if (user.getVoice()?.size == 2) View.VISIBLE else View.GONE
        card.flag.setBackgroundResource(DynamicResFinder.getFlagResource(activity, user.getNationalityCode()))
        card.labelText.visibility = View.GONE
        card.selectedBadge.visibility = View.GONE
        card.selectedOverlay.visibility = View.GONE
        if (position == itemCount - 1) {
            scrolledToEnd = true
        }
    }
}
