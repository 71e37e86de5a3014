/*
 * One view holder class binds five kinds of profile rows: the my page card, a description row, and
 * the job/education/height, lifestyle and MBTI/constellation edit rows. Each secondary constructor
 * passes a type byte, its host adapter and its binding to the private constructor, sets click
 * listeners, and may seed data with a per-type helper. onBindViewHolder switches on that type and
 * casts host, binding and data back to the concrete types the matching constructor stored, so
 * those pairings must stay in step. For the card, onUpdateViewHolder keeps the running animation
 * Job in data and replaces it, and animateProfileScore steps the fragment-owned
 * displayedProfileScore toward the user's score.
 */
package unnamed

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ProfileEditAdapter
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.ProfileJobEducationData
import com.quaranex.meeff.model.ProfileLifeStyle
import com.quaranex.meeff.model.ProfileLifeStyleData
import com.quaranex.meeff.model.ProfileMbtiData
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.loadUserSmallCirclePhoto
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A single holder type serves several row layouts, so every member that depends on the layout is
 * typed Any and cast according to type.
 */
class ProfileCardViewHolder : BaseViewHolder {
    /**
     * Fixed at construction; picks the branch in onBindViewHolder and onUpdateViewHolder.
     */
    val type : Byte

    /**
     * The owning adapter, cast per type to MyPageNavigator, ProfileEditAdapter or VoiceSession
     * before use.
     */
    @JvmField val host: androidx.recyclerview.widget.RecyclerView.Adapter<*>
    /**
     * Each branch casts this to the binding class its constructor accepted; binding with the wrong
     * type byte would throw ClassCastException.
     */
    val binding: Any
    /**
     * Per-type state: the animation Job for the card (null until the first update), the layout
     * listener for the description row, or a data helper for the edit rows.
     */
    var data: Any? = null

    /**
     * Every public constructor funnels here; root becomes the holder's item view through super.
     */
    private constructor(type: Byte, host: androidx.recyclerview.widget.RecyclerView.Adapter<*>, binding: Any, root: LinearLayout) : super(root) {
        this.type = type
        this.host = host
        this.binding = binding
    }

    /**
     * Builds the my page card holder; listeners are set once per holder and stay across rebinds,
     * since they read current state through the navigator rather than captured values.
     */
    constructor(navigator: MyPageNavigator, binding: ProfileBinding2) : this(MBIT, navigator, binding, binding.root) {
        binding.voiceButton.setOnClickListener(
            MyPageAddVoiceClickListener(
                this,
                navigator,
                navigator.listener
            )
        )
        (binding.faceVerifyText as TextView).setOnClickListener(
            MenuClickListener(
                navigator,
                navigator.listener
            )
        )
        binding.editButton.setOnClickListener(
            MenuClickListener(
                navigator.listener,
                navigator,
                5
            )
        )
        // The photo and the score text share one listener class, told apart by the 0 and 1 passed
        // in.
        binding.photoImage.setOnClickListener(
            MyPageCardClickListener(
                this,
                0
            )
        )
        (binding.profileScoreText as TextView).setOnClickListener(
            MyPageCardClickListener(
                this,
                1
            )
        )
        (binding.boostTimerText as TextView).setOnClickListener(
            BannerClickListener2(navigator, 0)
        )
    }

    /**
     * The description row is tagged GENDER; onBindViewHolder has no GENDER branch, so it is bound
     * by the else branch.
     */
    constructor(holderContext: VoiceSession, binding: DescriptionBinding) : this(
        GENDER,
        holderContext,
        binding,
        binding.root
    ) {
        // Created once so the same listener instance is registered on the description text's view
        // tree at bind time.
        data = ProfileDescriptionLayoutListener(this)
    }

    constructor(editAdapter: ProfileEditAdapter, binding: FilterBinding) : this(
        JOB_EDUCATION_TAG,
        editAdapter,
        binding,
        binding.root as LinearLayout
    ) {
        // The edit-row helpers are built from the host activity's remote config and later supply
        // the category keys and titles used when binding.
        data = ProfileJobEducationData(editAdapter.hostActivity.remoteConfig)
    }

    constructor(editAdapter: ProfileEditAdapter, binding: LifeStyleListBinding) : this(
        LIFESTYLE_TAG,
        editAdapter,
        binding,
        binding.root as LinearLayout
    ) {
        data = ProfileLifeStyleData(editAdapter.hostActivity.remoteConfig)
    }


    constructor(editAdapter: ProfileEditAdapter, binding: MbtiBinding) : this(
        MBTI_TAG,
        editAdapter,
        binding,
        binding.root as LinearLayout
    ) {
        data = ProfileMbtiData(editAdapter.hostActivity.remoteConfig)
    }

    /**
     * Only valid on the card holder, because of the cast; remaining time is the boost expiry minus
     * now, e.g. 125,000 ms gives 125 s and "02:05", while a missing user or date gives 0 and hides
     * the text.
     */
    fun updateBoostTimer() {
        // 부스트 버튼 타이머
        val profileBinding = binding as ProfileBinding2
        val user: User? = GlobalApplication.getCurrentUser()
        val itemBoostValidDate: Date? = user?.isItemBoostValidDate()

        val timer = itemBoostValidDate?.let { itemBoostValidDate.time - System.currentTimeMillis() } ?: 0L
        val hasBoost = timer > 0

        (profileBinding.boostTimerText as TextView).visibility = if (hasBoost) View.VISIBLE else View.GONE
        if (hasBoost) {
            val totalSecond = timer.toInt() / 1000
            // Minutes are not wrapped into hours, so 3,600 s left shows "60:00".
            val minute = (totalSecond / 60).toString().padStart(2, '0')
            val second = (totalSecond % 60).toString().padStart(2, '0')

            (profileBinding.boostTimerText as TextView).text = "$minute:$second"
        }
    }

    /**
     * 프로필 점수 애니메이션
     */
    suspend fun animateProfileScore() {
        // Needs a non-null me; otherwise it returns at once without touching the views.
        val profileBinding = binding as ProfileBinding2
        val fragment = (host as MyPageNavigator).listener
        val me = GlobalApplication.instance.dataHandler.me ?: return

        val target = me.profileScore()
        // Moves one point per 25 ms tick, so going from 40 to 43 takes three steps, about 75 ms,
        // and stops exactly on the target since each step is ±1.
        while (fragment.displayedProfileScore != target) {
            fragment.displayedProfileScore += if (fragment.displayedProfileScore > target) -1 else 1
            // The Lottie progress maps 0..100 onto 0..1, and the clamps keep scores outside that
            // range at the ends, e.g. 120 still gives 1.
            var progress = fragment.displayedProfileScore / 100f
            if (progress < 0) progress = 0f
            if (progress > 1) progress = 1f

            (profileBinding.profileScoreAnimation as LottieAnimationView).progress = progress
            // Uses the same format string and argument as onBindViewHolder, so the text matches
            // whether it comes from a bind or from a step.
            ReportHelper.setFormattedText(
                arrayOf<Any?>(fragment.displayedProfileScore),
                1,
                fragment.getString(R.string.ids_profile_00029),
                profileBinding.profileScoreText as TextView
            )

            // This suspension point is where a cancel from onUpdateViewHolder takes effect and
            // ends the loop.
            delay(25)
        }
    }

    /**
     * Each branch reads current user data, so rebinding refreshes every field; the branches that
     * build child rows clear them first.
     */
    override fun onBindViewHolder(position: Int) {
        when (type) {
            MBIT -> {
                val navigator = host as MyPageNavigator
                val fragment = navigator.listener
                val profileBinding = binding as ProfileBinding2

                val me: User? = GlobalApplication.instance.dataHandler.me
                // With no logged-in user nothing is updated, and the views keep whatever they
                // showed before.
                me?.run {
                    profileBinding.photoImage.loadUserSmallCirclePhoto(getFirstPhotoUrl())

                    profileBinding.flagView.setBackgroundResource(
                        DynamicResFinder.getFlagResource(
                            navigator.activity,
                            getNationalityCode()
                        )
                    )

                    (profileBinding.nameText as TextView).text = getName()
                    (profileBinding.ageText as TextView).text = getAgeString()

                    // Activated when the user has any recorded voice value.
                    profileBinding.voiceButton.isActivated = voice.isNotEmpty()       // 음성 등록 여부

                    // 얼굴 인증
                    val faceOn = fragment.getConfig().getLong("feature_face_verification") >= 2L
                    // The face section shows only if the user allows it and the remote flag is at
                    // least 2; the badge and the prompt text are shown exclusively of each other.
                    if (isFaceVerifyVisible() && faceOn) {
                        profileBinding.faceVerifiedBadge.visibility = if (faceVerified()) View.VISIBLE else View.GONE
                        (profileBinding.faceVerifyText as TextView).visibility = if (faceVerified()) View.GONE else View.VISIBLE

                        // The prompt wording depends on whether the liveness check already passed.
                        if (!faceVerified()) {
                            (profileBinding.faceVerifyText as TextView).text =
                                if (faceLivenessPassed()) fragment.getString(R.string.ids_renewal_01525)
                                else fragment.getString(R.string.ids_renewal_01774)
                        }
                    } else {
                        profileBinding.faceVerifiedBadge.visibility = View.GONE
                        (profileBinding.faceVerifyText as TextView).visibility = View.GONE
                    }

                    // Shows the fragment's displayed score, not the target, so a rebind never
                    // jumps ahead of the running animation.
                    ReportHelper.setFormattedText(
                        arrayOf<Any?>(fragment.displayedProfileScore),
                        1,
                        fragment.getString(R.string.ids_profile_00029),
                        profileBinding.profileScoreText as TextView
                    )
                }
            }
            // Click listeners are created again on every bind; the 0 and 1 tell the job row from
            // the education row.
            JOB_EDUCATION_TAG -> {
                val jobBinding = binding as FilterBinding
                val jobLayout = jobBinding.jobLayout as LinearLayout
                val heightText = jobBinding.heightText as TextView
                val adapter = host as ProfileEditAdapter

                val activity = adapter.activity
                jobLayout.setOnClickListener(
                    ProfileBasicInfoClickListener(
                        adapter,
                        activity,
                        0
                    )
                )
                (jobBinding.educationLayout as LinearLayout).setOnClickListener(
                    ProfileBasicInfoClickListener(
                        adapter,
                        activity,
                        1
                    )
                )

                (jobBinding.heightLayout as LinearLayout)
                    .setOnClickListener(ProfileHeightClickListener(this))

                // 직업/학력/신장 정보 종합
                val jobData = data as ProfileJobEducationData
                // The empty hint shows only when height info, job and education are all empty.
                val user = adapter.user
                // 신장 업데이트 (ft 단위는 "피트,인치" 형식)
                if (user.getHeightInfo().size >= 2) {
                    if (user.getHeightUnit() == "cm") {
                        val cmRange = user.getHeightValue() + " cm"
                        heightText.text = cmRange
                    } else {
                        val parts =
                            TextUtils.split(user.getHeightValue(), ",")
                        val feetRange = parts[0] + "\'" + parts[1] + "\" ft"
                        heightText.text = feetRange
                    }
                } else
                    heightText.text = null

                // 직업 업데이트
                (jobBinding.jobText as TextView).text = jobData.getKeyTitle(user.getJob())

                // 학력 업데이트
                (jobBinding.educationText as TextView).text = jobData.getKeyTitle(user.getEducation())

                // 값이 하나도 없으면 안내 문구를 표시한다
                val hasAll =
                    user.getHeightInfo().isNotEmpty() ||
                            !(user.getJob() == null || user.getJob().isEmpty()) ||
                            !(user.getEducation() == null || user.getEducation().isEmpty())
                (jobBinding.emptyText as TextView).visibility = if (hasAll) View.GONE else View.VISIBLE
            }
            // The lifestyle list is rebuilt from scratch on each bind.
            LIFESTYLE_TAG -> {
                val lifeStyleData = data as ProfileLifeStyleData
                val lifeStyleBinding = binding as LifeStyleListBinding
                val emptyText: TextView = lifeStyleBinding.emptyText as TextView
                val container: LinearLayout = lifeStyleBinding.container as LinearLayout

                val adapter: ProfileEditAdapter = host as ProfileEditAdapter
                val user = adapter.user

                emptyText.visibility = if (user.isNullOrEmptyLifeStyles()) View.VISIBLE else View.GONE

                // Clearing first keeps rows from piling up when the holder is rebound.
                container.removeAllViews()

                val lifeStyles: HashMap<String, ProfileLifeStyle> = user.getLifeStyles()

                // One row per category key, in the helper's order; a category the user has not
                // answered gets a null value text.
                for (key in lifeStyleData.categoryKey) {
                    val itemBinding: QuestionItemBinding =
                        QuestionItemBinding.inflate(adapter.hostActivity.layoutInflater)

                    val itemLayout = itemBinding.itemLayout
                    val style = lifeStyles[key]
                    itemBinding.titleText.text = lifeStyleData.getCategoryTitle(key!!)
                    // Only the part after the first space of the option title is shown, e.g.
                    // "Daily runner" becomes "runner".
                    itemBinding.valueText.text = style?.let {
                        lifeStyleData.getKeyTitle(it.key)
                    }?.let { it.split(*arrayOf(" "), ignoreCase = false, limit = 2) }?.let { it[1] as String? }

                    // The key in the tag lets the shared click listener class tell which category
                    // was tapped.
                    itemLayout.tag = key
                    itemLayout.setOnClickListener(
                        ProfileLifeStyleClickListener(adapter, this, adapter.activity)
                    )

                    container.addView(itemBinding.root)
                }
            }
            // Rebuilt per bind like the lifestyle list; keys containing "mbti" read the MBTI value
            // and every other key reads the constellation.
            MBTI_TAG -> {
                val adapter = host as ProfileEditAdapter
                val user = adapter.user
                val mbtiBinding = binding as MbtiBinding
                (mbtiBinding.container as LinearLayout).removeAllViews()
                val mbtiData = data as ProfileMbtiData
                for (key in mbtiData.categoryKey) {
                    val itemBinding: QuestionItemBinding =
                        QuestionItemBinding.inflate(adapter.hostActivity.layoutInflater)
                    val itemLayout = itemBinding.itemLayout
                    itemBinding.titleText.text =
                        mbtiData.getCategoryTitle(key!!)
                    val value =
                        if (key.contains("mbti", false)) user.getMBTI() else user.getConstellation()
                    // Same first-space split as the lifestyle rows, applied to the option title.
                    itemBinding.valueText.text = mbtiData.getKeyTitle(value)
                        ?.let { it.split(*arrayOf(" "), ignoreCase = false, limit = 2) }?.let { it[1] as String? }
                    itemLayout.tag = key
                    itemLayout.setOnClickListener(
                        ProfileMbtiClickListener(
                            adapter,
                            adapter.activity
                        )
                    )
                    (mbtiBinding.container as LinearLayout).addView(itemBinding.root)
                }
                // The empty hint is hidden as soon as either MBTI or constellation is set.
                val mbti: String? = user.getMBTI()
                val emptyText = mbtiBinding.emptyText as TextView

                val hasMbti = mbti != null && mbti.isNotEmpty()
                val hasConstellation =
                    user.getConstellation()?.let { it != null && it.isNotEmpty() } ?: false

                emptyText.visibility = if (hasMbti || hasConstellation) View.GONE else View.VISIBLE
            }
            else -> {
                // Any type without its own branch lands here, and this branch assumes a
                // description binding and a VoiceSession host.
                val descriptionBinding = binding as DescriptionBinding
                val descriptionLayout: View = descriptionBinding.descriptionLayout
                val linkText: TextView = descriptionBinding.linkText
                val descriptionText: TextView = descriptionBinding.descriptionText

                val holderContext = host as VoiceSession
                val user = holderContext.user

                descriptionLayout.visibility =
                    if (user.getDescription().isEmpty()) View.GONE
                    else View.VISIBLE

                // Listeners, selectable text and the layout listener are set only while the
                // description is non-empty.
                if (descriptionBinding.descriptionLayout.visibility == View.VISIBLE) {
                    // OR-ing keeps the existing paint flags and adds the underline.
                    linkText.paintFlags = linkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    linkText.setOnClickListener(
                        ProfileDescriptionMoreClickListener(
                            this,
                            holderContext
                        )
                    )
                    descriptionBinding.expandButton.setOnClickListener(
                        ProfileTranslationTipsClickListener(this)
                    )
                    // Registers the holder's single listener instance from data before the text is
                    // set, so it sees the layout of the new text.
                    descriptionText.viewTreeObserver.addOnGlobalLayoutListener(data as ProfileDescriptionLayoutListener)
                    descriptionText.text = user.getDescription()
                    descriptionText.setTextIsSelectable(true)
                }
            }
        }
    }

    /**
     * Only the card reacts to updates; the other types use the base behaviour.
     */
    override fun onUpdateViewHolder() {
        when (type) {
            MBIT -> {
                // Cancelling the old Job keeps two loops from stepping the same score at once,
                // which would double the speed.
                val job = data as Job?
                job?.cancel()

                // Launched in the fragment's lifecycleScope, so the loop also stops when that
                // lifecycle is destroyed.
                data = (host as MyPageNavigator).listener.lifecycleScope.launch {
                    animateProfileScore()
                }
            }
            else -> super.onUpdateViewHolder()
        }
    }

    /**
     * The type bytes must be distinct, since onBindViewHolder tells layouts apart only by these
     * values.
     */
    companion object {
        // 여러 종류의 항목을 하나의 홀더로 처리하므로 자신의 타입을 가지고 있어야 한다
        const val MBIT: Byte = 1
        const val GENDER: Byte = 5
        const val DEFAULT_TYPE: Byte = 0       // 라운지 대기방 리스트
        const val JOB_EDUCATION_TAG: Byte = 2  // 직업/학력/신장
        const val LIFESTYLE_TAG: Byte = 3      // 라이프 스타일 리스트
        const val MBTI_TAG: Byte = 4           // MBTI/별자리 리스트
    }
}

/** Each my page fragment's shown profile score, kept as long as the fragment lives. */
private val shownProfileScores = java.util.WeakHashMap<MyInfoFragment, Int>()

/**
 * The profile score the my page card shows now; ProfileCardViewHolder's animation steps it toward
 * the user's score. It belongs to the fragment, so it survives the card's rebinding.
 */
var MyInfoFragment.displayedProfileScore: Int
    get() = shownProfileScores[this] ?: 0
    set(value) {
        // Stored in a weak map keyed by the fragment, so the value outlives any card holder but
        // not the fragment itself.
        shownProfileScores[this] = value
    }
