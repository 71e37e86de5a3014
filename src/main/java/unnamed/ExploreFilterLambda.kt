/*
 * Runs one of three actions against an ExploreFilterActivity, chosen by a mode byte. Mode 0 shows
 * a title-and-message dialog whose positive button goes to ExploreFilterLeaveListener and whose
 * negative button dismisses it. Mode 1 reads the filter screen's buttons, slider, seek bar,
 * dialogs and tag views, then sends them through RestClient.updateFilter with a
 * SearchResultCallback. Any other mode closes the activity with RESULT_OK.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ExploreFilterActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.CountryData
import com.quaranex.meeff.model.LanguageData
import com.quaranex.meeff.util.DateUtil

class ExploreFilterLambda(private val mode: Byte, private val activity: ExploreFilterActivity) {
    fun run() {
        when (mode) {
            0.toByte() -> showDialog(activity)
            1.toByte() -> try {
                // Bit 2: own gender, bits 1 and 0: selected target genders
                val gender =
                    if (GlobalApplication.getCurrentUser().isMale) (1 shl 2) else 0
                val defaultPreference = ExploreFilterActivity.defaultValue
                // The Both button sets both low bits. For example, a male user with only the male
                // button active gets 4 or 2 or 0 = 6, and with Both active gets 7.
                val genderType = gender or
                        (if (!activity.binding.genderBothButton.isActivated && !activity.binding.genderMaleButton.isActivated) 0 else 1 shl 1) or
                        (if (!activity.binding.genderBothButton.isActivated && !activity.binding.genderFemaleButton.isActivated) 0 else 1 shl 0)
                // The slider's upper bound is converted first, and its year is passed to
                // updateFilter ahead of the lower bound's year.
                val birthYearFromMaxAge =
                    DateUtil.getBirthYearFromAge(activity.binding.ageSlider.valueTo.toInt())
                val birthYearFromMinAge = DateUtil.getBirthYearFromAge(activity.binding.ageSlider.valueFrom.toInt())
                val distanceProgress =
                    activity.binding.distanceSeekBar.progress
                // Progress up to 6 maps to 5, and each step above that adds 10, so progress 7
                // gives 10 and progress 10 gives 40.
                val distance =
                    if (distanceProgress < 7) 5 else (distanceProgress - 6) * 10

                // Keeps only the last three pending languages. coerceAtLeast(0) stops the start
                // index from going negative, so a shorter list is used whole and an empty one
                // joins to an empty string.
                val languages =
                    activity.languageDialog.pendingLanguages.subList(
                        (activity.languageDialog.pendingLanguages.size - 3)
                            .coerceAtLeast(0), activity.languageDialog.pendingLanguages.size
                    )
                val languageCodes =
                    languages.map { language: LanguageData ->
                        language.code
                    }
                val lang = TextUtils.join(",", languageCodes)
                val nationalityBlock = activity.binding.nationalityBlockCheckBox.isChecked
                // The same tail rule applies here, with a limit of five selected countries.
                val countries =
                    activity.nationalityDialog.selectedCountries.subList(
                        (activity.nationalityDialog.selectedCountries.size - 5)
                            .coerceAtLeast(0), activity.nationalityDialog.selectedCountries.size
                    )
                val countryCodes =
                    countries.map { countryData: CountryData ->
                        countryData.code
                    }
                val country = TextUtils.join(",", countryCodes)
                // Excluded countries are also capped at the last five.
                val excludedCountries =
                    activity.excludedNationalityDialog.selectedCountries.subList(
                        (activity.excludedNationalityDialog.selectedCountries.size - 5)
                            .coerceAtLeast(0), activity.excludedNationalityDialog.selectedCountries.size
                    )
                val excludedCountryCodes =
                    excludedCountries.map { countryData: CountryData ->
                        countryData.code
                    }
                val deniedNationality =
                    TextUtils.join(",", excludedCountryCodes)
                val activePurposeViews =
                    activity.purposeViews.filter { view: TextView ->
                        view.isActivated
                    }
                // Views whose tag is not a String are dropped instead of failing the cast.
                val purposeTags =
                    activePurposeViews.mapNotNull { view: TextView ->
                        view.tag as? String
                    }
                val purpose = TextUtils.join(",", purposeTags)
                val recentlyActiveOnly = activity.binding.recentlyActiveButton.isActivated
                val faceVerifiedOnly = activity.binding.faceVerifiedButton.isActivated
                // When several photo-count views are active, only the last one is kept.
                val activePhotoCountViews =
                    activity.photoCountViews.filter { view: TextView ->
                        view.isActivated
                    }.takeLast(1)
                val photoCountTags =
                    activePhotoCountViews.map { view: TextView ->
                        view.tag.toString()
                    }
                // With no view active the minimum is 2. A tag that is not an integer throws
                // NumberFormatException, which the catch below absorbs.
                val minProfileImageCount =
                    if (photoCountTags.isEmpty()) 2 else Integer.valueOf(photoCountTags[0])
                        .toInt()
                val viewModel =
                    activity.viewModel
                activity.refreshSession()
                // The callback receives the activity, its view model and mode 1.
                RestClient.updateFilter(
                    genderType,
                    birthYearFromMaxAge,
                    birthYearFromMinAge,
                    distance,
                    lang,
                    nationalityBlock,
                    country,
                    deniedNationality,
                    purpose,
                    minProfileImageCount,
                    faceVerifiedOnly,
                    recentlyActiveOnly,
                    SearchResultCallback(activity, viewModel, 1.toByte()),
                )
            } catch (e: Exception) {
                // Any failure while reading the screen or starting the request is only recorded,
                // so no update is sent and the screen stays open.
                ErrorReporter5.getInstance().recordException(e)
            }
            else -> {
                // Reached for every mode other than 0 and 1.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    /**
     * All texts come from string resources. The dialog object is made from the builder before the
     * buttons are wired, because both listeners take it.
     */
    private fun showDialog(activity: ExploreFilterActivity) {
        val bind = DialogTitleMessageBinding.inflate(activity.layoutInflater)
        val showAdditionalUserInfoDialog =
            AlertDialogBuilder(
                activity
            )
        showAdditionalUserInfoDialog.setView(bind.root)
        val create = Dialog2(showAdditionalUserInfoDialog)
        bind.titleText.text = activity.getString(
            R.string.ids_renewal_01559
        )
        bind.messageText.text = activity.getString(
            R.string.ids_renewal_01560
        )
        bind.positiveButton.text = activity.getString(
            R.string.ids_renewal_01523
        )
        bind.positiveButton.setOnClickListener(ExploreFilterLeaveListener(activity, create))
        bind.negativeButton.text = activity.getString(
            R.string.ids_renewal_01522
        )
        bind.negativeButton.setOnClickListener(
            DialogDismissListener(
                create, 6.toByte()
            )
        )
        // A transparent window background lets the inflated layout's own background show, and this
        // step is skipped if the dialog has no window.
        create.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        create.show()
    }
}
