/*
 * Renders one row of a user's profile detail list, one row kind for each view binding type. Each
 * constructor hands the binding's root to BaseViewHolder and fixes viewType. onBindViewHolder
 * switches on that tag, casts the stored binding back to the matching type, and fills its views
 * from context.user. The rows cover languages, lifestyle chips, photos two to six, the header
 * card, the purpose line, three question rows and the special-like message. Rows that compare
 * against the viewer read the login user from GlobalApplication.instance.dataHandler.me, and most
 * branches catch their own exceptions, so one bad row does not stop the list binding.
 */
package unnamed

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.android.flexbox.FlexboxLayout
import jp.wasabeef.glide.transformations.BlurTransformation
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.ProfileQuestionAndAnswer
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.loadUserPhoto
import com.quaranex.meeff.util.loadUserSmallCirclePhoto

class ProfileDetailViewHolder : BaseViewHolder {
    /**
     * Row kind chosen by the constructor; onBindViewHolder relies on it matching the binding type
     * passed with it, since each branch casts binding to one fixed class.
     */
    val viewType: Byte
    /**
     * Source of the displayed user, the hosting activity, and the lookup tables (lifeStyleData,
     * mbtiData, questionData) used to turn stored keys into titles.
     */
    val context: VoiceSession
    /**
     * Kept as Any because the constructors accept unrelated binding classes; each branch of
     * onBindViewHolder casts it back to the type its tag implies.
     */
    val binding: Any

    /**
     * Tag 12 has no branch of its own in onBindViewHolder, so this row is bound by the else
     * branch, which shows context.introduction.
     */
    constructor(context: VoiceSession, binding: UserSpecialLikeMessageBinding) : super(
        binding.root as ConstraintLayout
    ) {
        viewType = 12
        this.context = context
        this.binding = binding
    }

    constructor(context: VoiceSession, binding: UserProfileBinding) : super(
        binding.root as ConstraintLayout
    ) {
        viewType = 7
        this.context = context
        this.binding = binding
    }

    /**
     * UserPurposeBinding and MbtiItemBinding roots are passed without a cast, unlike the other
     * constructors.
     */
    constructor(context: VoiceSession, binding: UserPurposeBinding) : super(
        binding.root
    ) {
        viewType = 8
        this.context = context
        this.binding = binding
    }

    constructor(context: VoiceSession, binding: UserPhoto2Binding) : super(
        binding.root as LinearLayout
    ) {
        viewType = 2
        this.context = context
        this.binding = binding
    }

    constructor(context: VoiceSession, binding: HeaderBinding) : super(
        binding.root as LinearLayout
    ) {
        viewType = 9
        this.context = context
        this.binding = binding
    }

    constructor(context: VoiceSession, binding: UserLanguageBinding) : super(
        binding.root as LinearLayout
    ) {
        viewType = 0
        this.context = context
        this.binding = binding
    }

    constructor(context: VoiceSession, binding: UserPhoto3Binding) : super(
        binding.root as LinearLayout
    ) {
        viewType = 3
        this.context = context
        this.binding = binding
    }

    constructor(context: VoiceSession, binding: MbtiItemBinding) : super(
        binding.root
    ) {
        viewType = 10
        this.context = context
        this.binding = binding
    }

    constructor(context: VoiceSession, binding: PhotoQuestionBinding) : super(
        binding.root as LinearLayout
    ) {
        viewType = 4
        this.context = context
        this.binding = binding
    }

    constructor(context: VoiceSession, binding: PhotoQuestionBinding, viewType: Byte) : super(
        binding.root as LinearLayout
    ) {
        // The viewType argument is ignored; this constructor always tags the holder 11, so
        // PhotoQuestionBinding holds the third question here, while the one-argument constructor tags
        // it 4 for the fourth photo.
        this.viewType = 11
        this.context = context
        this.binding = binding
    }

    constructor(context: VoiceSession, binding: AdblockPackageBinding) : super(
        binding.root as LinearLayout
    ) {
        viewType = 5
        this.context = context
        this.binding = binding
    }

    constructor(context: VoiceSession, binding: FragmentBinding) : super(
        binding.root as LinearLayout
    ) {
        viewType = 1
        this.context = context
        this.binding = binding
    }

    constructor(context: VoiceSession, binding: UserPhoto6Binding) : super(
        binding.root as LinearLayout
    ) {
        viewType = 6
        this.context = context
        this.binding = binding
    }



    /**
     * position is not read by any branch; every row takes its data from context.user and the login
     * user, so the tag alone decides what is shown.
     */
    override fun onBindViewHolder(position: Int) {
        when (viewType.toInt()) {
            0 -> { // Languages.
                val binding = binding as UserLanguageBinding

                (binding.languageFlexbox as FlexboxLayout).removeAllViews()

                // Languages are laid out in list order; the first entry shows only its name and
                // every later entry appends its level string, e.g. [A, B] gives chips "A" and "B
                // <level of B>".
                val languageDatas = context.user.getLanguageDatas()
                if (languageDatas != null) {
                    for ((languageIndex, languageData) in languageDatas.withIndex()) {
                        // Each language gets its own freshly inflated key view, added to the
                        // flexbox that was cleared just above, so rebinding a recycled row does
                        // not duplicate chips.
                        val languageView = context.activity.layoutInflater
                            .inflate(R.layout.item_user_language_key_view, null, false)
                        // Fails loudly if the inflated layout lacks key_textview, since the chip
                        // would otherwise be added without its label.
                        val keyTextView = languageView.findViewById<TextView>(R.id.key_textview)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    languageView.resources.getResourceName(R.id.key_textview)
                            )
                        if (languageIndex == 0) {
                            keyTextView.text = languageData.name
                        } else {
                            keyTextView.text = languageData.name + " " + com.quaranex.meeff.model.LanguageLevel(languageData.code, languageData.level).getLevelString(context.activity)
                        }
                        (binding.languageFlexbox as FlexboxLayout).addView(languageView)
                    }
                }

            }
            1 -> {  // Life style.
                val binding = binding as FragmentBinding
                val lifeStyleFlexbox = binding.lifeStyleFlexbox as FlexboxLayout
                val user = context.user

                (binding.lifeStyleLayout as LinearLayout).isVisible = !user.isNullOrEmptyLifeStyles() ||
                    !user.mbti.isNullOrEmpty() || !user.constellation.isNullOrEmpty()
                if ((binding.lifeStyleLayout as LinearLayout).isVisible) {
                    lifeStyleFlexbox.removeAllViews()

                    val loginUser = GlobalApplication.instance.dataHandler.me
                    val data = user.lifeStyles

                    // Chips follow the order of lifeStyleData.categoryKey, not the order of the
                    // user's own map, and a category the user has no entry for adds nothing.
                    context.lifeStyleData.categoryKey.forEach { key ->
                        val lsBinding = UserLifeStyleKeyBinding.inflate(context.activity.layoutInflater)
                        val iconImageView = lsBinding.photoImageView as ImageView
                        val textView = lsBinding.titleTextView as TextView

                        data[key]?.let {
                            // An entry whose key is empty is skipped, so no blank chip is added.
                            if (it.key.isNotEmpty()) {
                                textView.text = context.lifeStyleData.getKeyTitle(it.key)
                                textView.isActivated = false
                                // The icon, holding the login user's small circular photo, marks a
                                // value both users share; it stays hidden when the profile is the
                                // login user's own, and textView.isActivated is set to true only
                                // in that shared case.
                                iconImageView.isVisible = loginUser.lifeStyles.containsValue(it) && loginUser.id != user.id
                                if (iconImageView.isVisible) {
                                    textView.isActivated = true
                                    iconImageView.loadUserSmallCirclePhoto(loginUser.firstPhotoUrl)
                                }

                                lifeStyleFlexbox.addView(lsBinding.root as FrameLayout)
                            }
                        }
                    }

                    // Constellation gets an extra chip after the category chips, titled through
                    // mbtiData rather than lifeStyleData.
                    if (!user.constellation.isNullOrEmpty()) {
                        val lsBinding = UserLifeStyleKeyBinding.inflate(context.activity.layoutInflater)
                        val textView = lsBinding.titleTextView as TextView
                        val iconImageView = lsBinding.photoImageView as ImageView

                        textView.text = context.mbtiData.getKeyTitle(user.constellation)
                        textView.isActivated = false
                        if (loginUser.constellation != null) {
                            // contains with ignoreCase false is a case-sensitive substring test,
                            // so the icon shows when the login user's value equals or includes
                            // this user's value and the two ids differ.
                            iconImageView.isVisible = loginUser.constellation.contains(user.constellation, false) && loginUser.id != user.id
                        } else {
                            iconImageView.isVisible = false
                        }
                        if (iconImageView.isVisible) {
                            textView.isActivated = true
                            iconImageView.loadUserPhoto(loginUser.firstPhotoUrl)
                        }

                        lifeStyleFlexbox.addView(lsBinding.root as FrameLayout)
                    }

                    // The mbti chip comes last and uses the same shared-value rule as the
                    // constellation chip, checking loginUser.mbti for null before the substring
                    // test.
                    if (!user.mbti.isNullOrEmpty()) {
                        val lsBinding = UserLifeStyleKeyBinding.inflate(context.activity.layoutInflater)
                        val textView = lsBinding.titleTextView as TextView
                        val iconImageView = lsBinding.photoImageView as ImageView

                        textView.text = context.mbtiData.getKeyTitle(user.mbti)
                        textView.isActivated = false
                        if (loginUser.mbti != null) {
                            iconImageView.isVisible = loginUser.mbti.contains(user.mbti, false) && loginUser.id != user.id
                        } else {
                            iconImageView.isVisible = false
                        }
                        if (iconImageView.isVisible) {
                            textView.isActivated = true
                            iconImageView.loadUserSmallCirclePhoto(loginUser.firstPhotoUrl)
                        }

                        lifeStyleFlexbox.addView(lsBinding.root as FrameLayout)
                    }
                }
            }
            2 -> { // Second photo.
                val user = context.user
                val binding = binding as UserPhoto2Binding
                try {
                    val photoLayout = binding.photoLayout as ConstraintLayout
                    val photoImageView = binding.photoImageView as ImageView
                    // The row collapses unless the user has at least two photos; elementAt(1) then
                    // picks the second one.
                    photoLayout.isVisible = user.photoUrls.size >= 2
                    if (photoLayout.isVisible) {
                        val photoUrl = user.photoUrls.elementAt(1)
                        photoImageView.loadUserPhoto(photoUrl)
                        // The index given to PhotoClickListener is the photo's position minus two,
                        // so here the second photo passes 0.
                        photoImageView.setOnClickListener(PhotoClickListener(context, photoUrl, 0))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> { // Third photo, blurred while the login user has fewer photos.
                val user = context.user
                val binding = binding as UserPhoto3Binding
                try {
                    val photoLayout = binding.photoLayout as ConstraintLayout
                    val lockTextView = binding.lockTextView as TextView
                    val photoImageView = binding.photoImageView as ImageView
                    // Worked case: the user has three photos and the login user has two. The
                    // layout shows, the size check below fails, the lock text appears and the
                    // third photo loads blurred and center-cropped.
                    photoLayout.isVisible = user.photoUrls.size >= 3
                    if (photoLayout.isVisible) {
                        val loginUser = GlobalApplication.instance.dataHandler.me
                        val photoUrl = user.photoUrls.elementAt(2)
                        // The viewer sees this photo unblurred only when they have at least as
                        // many photos as this row's position.
                        if (loginUser.photoUrls.size >= 3) {
                            lockTextView.isVisible = false
                            photoImageView.loadUserPhoto(photoUrl)
                            photoImageView.setOnClickListener(PhotoClickListener(context, photoUrl, 1))
                        } else {
                            lockTextView.isVisible = true
                            // While locked, taps go to the lock text with placeholder index 0.
                            // Rows four to six pass 1 to 3 and the header photo passes 4.
                            lockTextView.setOnClickListener(PhotoPlaceholderClickListener(context, 0))
                            // Blur and center crop are chained into one request option set, which
                            // is passed to loadUserPhoto instead of the default loading.
                            val glideRequestOptions = GlideRequestOptions().transform(
                                BlurTransformation(30),
                                CenterCropTransformation(),
                            ) as GlideRequestOptions
                            photoImageView.loadUserPhoto(photoUrl, glideRequestOptions)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> { // Fourth photo, blurred while the login user has fewer photos.
                val user = context.user
                val binding = binding as PhotoQuestionBinding
                try {
                    val container = binding.container as ConstraintLayout
                    val lockTextView = binding.textView as TextView
                    val photoImageView = binding.contentView as ImageView
                    // Same lock rule as the third photo, with threshold four: for example, a user
                    // with four photos viewed by someone with three shows the blurred fourth
                    // photo.
                    container.isVisible = user.photoUrls.size >= 4
                    if (container.isVisible) {
                        val loginUser = GlobalApplication.instance.dataHandler.me
                        val photoUrl = user.photoUrls.elementAt(3)
                        if (loginUser.photoUrls.size >= 4) {
                            lockTextView.isVisible = false
                            photoImageView.loadUserPhoto(photoUrl)
                            // Unlocked, the fourth photo passes click index 2, one more than the
                            // third photo's row.
                            photoImageView.setOnClickListener(PhotoClickListener(context, photoUrl, 2))
                        } else {
                            lockTextView.isVisible = true
                            lockTextView.setOnClickListener(PhotoPlaceholderClickListener(context, 1))
                            val glideRequestOptions = GlideRequestOptions().transform(
                                BlurTransformation(30),
                                CenterCropTransformation(),
                            ) as GlideRequestOptions
                            photoImageView.loadUserPhoto(photoUrl, glideRequestOptions)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            5 -> { // Fifth photo, blurred while the login user has fewer photos.
                val user = context.user
                val binding = binding as AdblockPackageBinding
                try {
                    val photoLayout = binding.photoLayout as ConstraintLayout
                    val lockTextView = binding.lockTextView as TextView
                    val photoImageView = binding.photoImageView as ImageView
                    // Threshold five: the photo at index 4 is shown unblurred only when the login
                    // user has five or more photos.
                    photoLayout.isVisible = user.photoUrls.size >= 5
                    if (photoLayout.isVisible) {
                        val loginUser = GlobalApplication.instance.dataHandler.me
                        val photoUrl = user.photoUrls.elementAt(4)
                        if (loginUser.photoUrls.size >= 5) {
                            lockTextView.isVisible = false
                            photoImageView.loadUserPhoto(photoUrl)
                            photoImageView.setOnClickListener(PhotoClickListener(context, photoUrl, 3))
                        } else {
                            lockTextView.isVisible = true
                            lockTextView.setOnClickListener(PhotoPlaceholderClickListener(context, 2))
                            val glideRequestOptions = GlideRequestOptions().transform(
                                BlurTransformation(30),
                                CenterCropTransformation(),
                            ) as GlideRequestOptions
                            photoImageView.loadUserPhoto(photoUrl, glideRequestOptions)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            6 -> { // Sixth photo, blurred while the login user has fewer photos.
                val user = context.user
                val binding = binding as UserPhoto6Binding
                try {
                    val photoLayout = binding.photoLayout as ConstraintLayout
                    val lockTextView = binding.lockTextView as TextView
                    val photoImageView = binding.photoImageView as ImageView
                    // Threshold six: the sixth photo, at index 5, unlocks once the login user has
                    // six photos.
                    photoLayout.isVisible = user.photoUrls.size >= 6
                    if (photoLayout.isVisible) {
                        val loginUser = GlobalApplication.instance.dataHandler.me
                        val photoUrl = user.photoUrls.elementAt(5)
                        if (loginUser.photoUrls.size >= 6) {
                            lockTextView.isVisible = false
                            photoImageView.loadUserPhoto(photoUrl)
                            photoImageView.setOnClickListener(PhotoClickListener(context, photoUrl, 4))
                        } else {
                            lockTextView.isVisible = true
                            lockTextView.setOnClickListener(PhotoPlaceholderClickListener(context, 3))
                            val glideRequestOptions = GlideRequestOptions().transform(
                                BlurTransformation(30),
                                CenterCropTransformation(),
                            ) as GlideRequestOptions
                            photoImageView.loadUserPhoto(photoUrl, glideRequestOptions)
                        }
                    }

                    // Set on every bind of this row, whether or not the sixth photo is shown,
                    // unless an earlier statement in the try throws first.
                    context.scrolledToEnd = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> { // Profile header.
                val binding = binding as UserProfileBinding
                val activity = context.activity
                // isSelf switches the header between two sets of views: the gradient and color
                // backgrounds for another user's profile, the preview image and text for the login
                // user's own.
                val isLoginUserKind = context.isSelf
                val user = context.user
                try {
                    val gradientImageView = binding.gradientImageView as ImageView
                    val faceVerifiedView = binding.faceVerifiedView as View
                    gradientImageView.isVisible = isLoginUserKind.not()
                    // The gradient resource and the color code both come from the user, so each
                    // profile gets its own background.
                    gradientImageView.setBackgroundResource(user.getColorGradientRes())
                    val colorImageView = binding.colorImageView as ImageView
                    colorImageView.isVisible = isLoginUserKind.not()
                    val backgroundColor = user.getColorCode()
                    colorImageView.setBackgroundColor(backgroundColor)
                    (binding.previewImageView as ImageView).isVisible = isLoginUserKind
                    (binding.previewTextView as TextView).isVisible = isLoginUserKind
                    (binding.voiceView as View).isVisible = user.voice.isEmpty().not()


                    val imageView = binding.photoImageView as ImageView

                    // The header always shows the first photo. Unlike the numbered photo rows it
                    // has no size check or blur, and its tap goes to the placeholder listener with
                    // index 4.
                    imageView.loadUserPhoto(user.firstPhotoUrl)

                    imageView.setOnClickListener(PhotoPlaceholderClickListener(context, 4))

                    val cardLocationCountryImageView = binding.flagImageView as ImageView


                    // The flag is looked up at run time from the user's nationality code through
                    // DynamicResFinder and set as the view's background.
                    cardLocationCountryImageView.setBackgroundResource(
                        DynamicResFinder.getFlagResource(activity, user.nationalityCode)
                    )

                    val nameTextView = binding.nameTextView as TextView
                    nameTextView.text = user.name
                    val ageTextView = binding.ageTextView as TextView
                    ageTextView.text = user.getAgeString()
                    // The badge needs both the user's verified state and a remote config value of
                    // at least 2 for feature_face_verification; either one failing hides it.
                    faceVerifiedView.isVisible = if (user.faceVerified() && activity.remoteConfig.getLong(
                            "feature_face_verification") >= 2L) true else false
                    // The listener receives this holder as well as the context.
                    faceVerifiedView.setOnClickListener(ProfileFaceVerifiedClickListener(context, this))
                    val locationUpdatedTimeTextView = binding.locationUpdatedTimeTextView as TextView
                    locationUpdatedTimeTextView.text = user.getLocationUpdatedTime()
                    val introductionTextView = binding.nationalityGenderTextView as TextView
                    // Joined with a comma and a space, e.g. nationality "N" and gender "G" show as
                    // "N, G".
                    introductionTextView.text = user.getNationalityString() + ", " + user.getGenderString()
                    val distanceTextView = binding.distanceTextView as TextView
                    distanceTextView.text = user.getDistanceString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            8 -> { // Purpose.
                val binding = binding as UserPurposeBinding
                // runCatching drops any exception without printing it, unlike the try blocks in
                // the photo and header rows.
                runCatching {
                    val user = context.user
                    // Inside this block context names the activity, shadowing the field, so the
                    // getString calls resolve against the activity.
                    val context = context.activity
                    val purpose = user.getPurpose()

                    if (purpose.isNotEmpty()) {
                        var text : String? = null
                        // Only the first purpose code is used. A code not listed leaves text null,
                        // and the view keeps whatever text it already had.
                        when (user.getPurpose()[0]) {
                            "PC000000" -> text = context.getString(R.string.ids_profile_00014)
                            "PD000000" -> text = context.getString(R.string.ids_profile_00015)
                            "PE000000" -> text = context.getString(R.string.ids_profile_00016)
                            "PA000000" -> text = context.getString(R.string.ids_profile_00012)
                            "PF000000" -> text = context.getString(R.string.ids_profile_00017)
                            "PB000000" -> text = context.getString(R.string.ids_profile_00013)
                        }
                        if (text != null) {
                            // The name is HTML-escaped before it goes into the format string,
                            // because the result is parsed by Html.fromHtml; a name containing
                            // markup characters shows as literal text.
                            val name = TextUtils.htmlEncode(user.name.orEmpty())
                            binding.purposeTextView.text = Html.fromHtml(
                                String.format(text, name),
                                0
                            )
                        }
                    }
                    // Visibility depends only on whether any purpose exists, not on whether a
                    // matching string was found.
                    binding.purposeTextView.isVisible = user.getPurpose().isNotEmpty()
                }
            }
            9 -> { // First question.
                val user = context.user
                val binding = binding as HeaderBinding
                // The question row collapses unless the user has at least one question, and index
                // 0 is read only after that check.
                try {
                    (binding.questionLayout as LinearLayout).isVisible = user.questions.size >= 1
                    if ((binding.questionLayout as LinearLayout).isVisible) {
                        (binding.questionTextView as TextView).text = context.questionData.getKeyTitle(
                            (user.questions.get(0) as ProfileQuestionAndAnswer).questionId
                        )
                        (binding.answerTextView as TextView).text = (user.questions.get(0) as ProfileQuestionAndAnswer).answer

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            10 -> { // Second question.
                bindSecondQuestion(position)
            }
            11 -> { // Third question.
                bindThirdQuestion(position)
            }
            else -> {
                // Handles tag 12 and any other unmatched tag. A failed cast to
                // UserSpecialLikeMessageBinding is swallowed and the row is left unbound.
                runCatching {
                    val binding = binding as UserSpecialLikeMessageBinding
                    (binding.contentTextView as TextView).text = context.introduction
                }
            }
        }
    }

    /**
     * Binds tag 10: the row shows only when the user has at least two questions, with the second
     * question's title looked up through questionData and its answer shown beneath.
     */
    private fun bindSecondQuestion(position: Int) {
        val user = context.user
        val binding = binding as MbtiItemBinding
        try {
            // Checking the size before indexing keeps get(1) from running on a shorter list; the
            // catch below covers any other failure.
            binding.questionLayout.isVisible = user.questions.size >= 2
            if (binding.questionLayout.isVisible) {
                binding.questionTextView.text = context.questionData.getKeyTitle(
                    (user.questions.get(1) as ProfileQuestionAndAnswer).questionId
                )
                binding.answerTextView.text = (user.questions.get(1) as ProfileQuestionAndAnswer).answer
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Here the PhotoQuestionBinding views hold text: contentView shows the question title and textView
     * the answer.
     */
    private fun bindThirdQuestion(position: Int) {
        val user = context.user
        // Needs three or more questions; the third entry, at index 2, fills the title and answer,
        // and the catch prints any failure without rethrowing.
        val binding = binding as PhotoQuestionBinding
        try {
            (binding.container as LinearLayout).isVisible = user.questions.size >= 3
            if ((binding.container as LinearLayout).isVisible) {
                (binding.contentView as TextView).text = context.questionData.getKeyTitle(
                    (user.questions.get(2) as ProfileQuestionAndAnswer).questionId
                )
                (binding.textView as TextView).text = (user.questions.get(2) as ProfileQuestionAndAnswer).answer
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
