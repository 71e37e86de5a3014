/*
 * Shows a bottom sheet that back presses do not cancel, describing a call partner from the given
 * signaling info: photo, name, age, score, up to two keyword tags, a nationality flag and a row of
 * up to six language chips. The view binding comes from a lazy supplier and is forced in init by
 * setContentView, so it exists before onCreate runs. onCreate gives each of the three buttons its
 * own listener, fills the views and builds the language row from an inflated layout. All six text
 * views in that layout must exist; otherwise it reports the missing resource name.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.facetalk.model.FaceTalkRatingKeywordInfo
import com.quaranex.meeff.feature.facetalk.model.FaceTalkSignalingInfo
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.LocaleHandler
import com.quaranex.meeff.util.SizeUtil

class FaceTalkPartnerDialog(
    @JvmField val activity: FragmentActivity,
    @JvmField val signalingInfo: FaceTalkSignalingInfo
) : ExpandedBottomSheetDialog(activity, 6) {
    @JvmField var primaryCallback: PartnerActionCallback? = null
    @JvmField var secondaryCallback: PartnerActionCallback? = null
    @JvmField var pendingInitializer: FaceTalkChoiceBindingSupplier? = null
    /**
     * Reading binding for the first time runs FaceTalkChoiceBindingSupplier, and the init block
     * does that during construction.
     */
    @JvmField val bindingLazy: Lazy<*> = lazy(FaceTalkChoiceBindingSupplier(this))

    val binding: DialogFaceTalkRandomChoiceBinding
        get() = bindingLazy.value as DialogFaceTalkRandomChoiceBinding

    /**
     * Runs at construction, before onCreate, so the content view is already set when onCreate
     * binds data. Because setCancelable(false) is called, a back press does not cancel the dialog.
     */
    init {
        setContentView(binding.root)
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each button gets a separate PartnerClickListener instance with a distinct second
        // argument, 0, 1 or 2.
        binding.primaryButton.setOnClickListener(PartnerClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(PartnerClickListener(this, 1))
        binding.tertiaryButton.setOnClickListener(PartnerClickListener(this, 2))

        val partner = signalingInfo.partner
        val options = GlideRequestOptions().centerCrop() as GlideRequestOptions
        val photoUrls = partner.photoUrls
        // Only the first photo URL is loaded, and the same resource serves for both error and
        // null-URL fallback. A null or empty list skips the network load and shows that resource
        // directly.
        if (photoUrls != null && !photoUrls.isEmpty()) {
            (Glide.with(activity) as RequestManager)
                .load(partner.photoUrls[0])
                .apply(options)
                .placeholder(2131231748)
                .error(2131231754)
                .fallback(2131231754)
                .into(binding.photoImageView)
        } else {
            val requestManager = Glide.with(activity) as RequestManager
            requestManager.asDrawable().load(2131231754)
                .apply(options)
                .into(binding.photoImageView)
        }

        binding.nameTextview.text = partner.name

        binding.ageTextview.text = partner.age.toString()

        // Exactly one of the two views is shown: a score of 0 or less shows noScoreView and hides
        // scoreLayout.
        binding.noScoreView.isVisible = partner.score <= 0
        binding.scoreLayout.isVisible = partner.score > 0

        binding.scoreTextview.text = partner.score.toString()

        // The keyword catalogue is parsed from a remote config JSON string, so malformed JSON
        // makes Gson throw here.
        val ratingKeywordInfo = Gson().fromJson(
            (activity as BaseActivity).remoteConfig.getString("vibe_meet_rating_keywords"),
            FaceTalkRatingKeywordInfo::class.java
        )
        for (remoteKeyword in ratingKeywordInfo.keyword) {
            // Each catalogue keyword is tested against the partner's first two tags. Because of
            // the else-if, a keyword equal to the first tag is never also checked against the
            // second, and a later matching keyword overwrites the earlier text.
            if (partner.tags.isNotEmpty() && remoteKeyword.serverKey == partner.tags[0]) {
                binding.firstTagTextview.text = remoteKeyword.getTitle()
                binding.firstTagTextview.isVisible = true
            } else if (partner.tags.size > 1 && remoteKeyword.serverKey == partner.tags[1]) {
                binding.secondTagTextview.text = remoteKeyword.getTitle()
                binding.secondTagTextview.isVisible = true
            }
        }

        // The flag drawable is looked up at runtime from the nationality code and set as the view
        // background.
        val nationalityResId = DynamicResFinder.getFlagResource(activity, partner.nationalityCode)
        binding.flagView.setBackgroundResource(nationalityResId)

        val languageList: ViewGroup = binding.languageContainer
        val localeHandler: LocaleHandler = GlobalApplication.instance.localeHandler

        // The layout is inflated without a parent, and its six language views are checked in
        // order. missingId is advanced before each lookup, so the failure message names the first
        // view not found.
        val root: View = layoutInflater.inflate(R.layout.item_explore_languages, null, false)
        var missingId = R.id.language0
        val language0 = ViewFinder.findChildViewById(R.id.language0, root) as TextView?
        if (language0 != null) {
            missingId = R.id.language1
            val language1 = ViewFinder.findChildViewById(R.id.language1, root) as TextView?
            if (language1 != null) {
                missingId = R.id.language2
                val language2 = ViewFinder.findChildViewById(R.id.language2, root) as TextView?
                if (language2 != null) {
                    missingId = R.id.language3
                    val language3 = ViewFinder.findChildViewById(R.id.language3, root) as TextView?
                    if (language3 != null) {
                        missingId = R.id.language4
                        val language4 = ViewFinder.findChildViewById(R.id.language4, root) as TextView?
                        if (language4 != null) {
                            missingId = R.id.language5
                            val language5 = ViewFinder.findChildViewById(R.id.language5, root) as TextView?
                            if (language5 != null) {
                                val languageText = root as LinearLayout
                                val textViews = listOf(
                                    language0, language1, language2,
                                    language3, language4, language5
                                )

                                val metric = DisplayMetrics()
                                activity.windowManager.defaultDisplay.getMetrics(metric)
                                // The row's width budget is the screen width minus what
                                // SizeUtil.getPxFromDp returns for 132. For example, if that is
                                // 396 px on a 1080 px screen, the budget is 684 px.
                                val maxTagWidth =
                                    metric.widthPixels - SizeUtil.getPxFromDp(132, activity)

                                val languageCodes = signalingInfo.partner.languageCodes

                                // Views beyond the number of language codes are skipped and keep
                                // their inflated state. With three codes, only language0 to
                                // language2 are filled.
                                for ((index, textView) in textViews.withIndex()) {
                                    if (index >= languageCodes.size) continue

                                    textView.isSingleLine = true
                                    textView.maxWidth = maxTagWidth
                                    textView.ellipsize = TextUtils.TruncateAt.END
                                    // The first chip uses black text and every later chip white.
                                    textView.setTextColor(if (index == 0) Color.BLACK else Color.WHITE)
                                    textView.text = localeHandler.getLanguageName(languageCodes[index] as String)
                                    textView.isVisible = true
                                    // The whole row is re-measured with unspecified constraints
                                    // after each chip, so measuredWidth reflects every chip filled
                                    // so far.
                                    languageText.measure(0, 0)
                                    // On overflow, the current chip is turned into a count of the
                                    // languages not shown, itself included. With 5 codes and
                                    // overflow at index 3 it reads +2, and the loop stops. The
                                    // first language is never replaced; it is only ellipsized at
                                    // maxTagWidth.
                                    if (languageText.measuredWidth > maxTagWidth && index > 0) {
                                        textView.text = "+" + (languageCodes.size - index)
                                        break
                                    }
                                }

                                // Whatever the container held is replaced by the newly built row,
                                // and the method returns before the failure path.
                                languageList.removeAllViews()
                                languageList.addView(languageText)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six language views is absent from the inflated layout.
        ErrorReporter3.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
