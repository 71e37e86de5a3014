/*
 * Runs one of six reactions on the filter screen when invoked as a one-argument function, chosen
 * by the variant byte given at construction. Variant 0 clears the excluded-nationality selection,
 * 1 requests an upgrade action, 2 starts the screen's save, 3 applies a given UserFilter and
 * redraws its views, and 4 closes the screen on a premium-filter denial. Any other value only
 * refreshes the nationality text. What the argument must be depends on the variant: a list for 0,
 * a UserFilter for 3 and ApiFailEventData for 4.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ExploreFilterActivity
import com.quaranex.meeff.model.ApiFailEventData
import com.quaranex.meeff.model.UserFilter
import kotlinx.coroutines.launch

class ExploreFilterCallback(private val variant: Byte, exploreFilterActivity: ExploreFilterActivity) :
    Function1<Any?, Unit> {
    private val exploreFilterActivity: ExploreFilterActivity = exploreFilterActivity

    override fun invoke(`object`: Any?) {
        when (variant) {
            0.toByte() -> {
                `object`.apply {
                    // The cast is outside the try, so a null or non-list argument throws out of
                    // invoke.
                    val selectedNationalityArray: ArrayList<*> =
                        this as ArrayList<*>
                    ExploreFilterActivity.defaultValue
                    // The selection is cleared when the incoming list is non-empty or the
                    // denied-nationality item is not valid; an empty list with a valid item leaves
                    // the dialog unchanged.
                    if (selectedNationalityArray.isNotEmpty() ||
                        !GlobalApplication.getCurrentUser().isItemDeniedNationalityValid()
                    ) {
                        exploreFilterActivity.excludedNationalityDialog.run {
                            try {
                                // The list is cleared first, so the adapter, the callback and
                                // updateCountries all see the same empty selection.
                                selectedCountries.clear()
                                adapter?.notifyDataSetChanged()
                                callback?.invoke(selectedCountries)
                                updateCountries(selectedCountries)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The text is refreshed whether or not the selection was cleared.
                    exploreFilterActivity.updateNationalityText()
                }
            }

            1.toByte() -> {
                `object`.apply {
                    ExploreFilterActivity.defaultValue
                    // Nothing happens without a current user; hour-pass users get plus_70 and
                    // everyone else gets plus.
                    GlobalApplication.getCurrentUser()?.also { user ->
                        when {
                            user.isHourPassUser() -> exploreFilterActivity.requestAction(0, "plus_70")
                            else -> exploreFilterActivity.requestAction(0, "plus")
                        }
                    }
                }
            }

            2.toByte() -> {
                `object`.apply {
                    ExploreFilterActivity.defaultValue
                    // Launched on the activity's lifecycle scope, so the save is cancelled if the
                    // activity is destroyed first.
                    exploreFilterActivity.lifecycleScope.launch {
                        // The screen's own save (/user/updateFilter/v1 from its views).
                        ExploreFilterLambda(1, exploreFilterActivity).run()
                    }
                }
            }

            3.toByte() -> {
                `object`.apply {
                    ExploreFilterActivity.defaultValue
                    // The cast happens before the launch, so a wrong argument fails here and not
                    // inside the coroutine.
                    val filter = this as UserFilter
                    exploreFilterActivity.lifecycleScope.launch {
                        // The given filter becomes the screen's, and the views that show it redraw.
                        exploreFilterActivity.filter = filter
                        exploreFilterActivity.initAgeSlider()
                        exploreFilterActivity.initDistanceSlider()
                        exploreFilterActivity.initGenderToggles()
                        exploreFilterActivity.updateLanguageText()
                        exploreFilterActivity.updateNationalityText()
                    }
                }
            }
            4.toByte() -> {
                (`object` as ApiFailEventData).apply {
                    ExploreFilterActivity.defaultValue
                    try {
                        // Only a PremiumFilterPermissionDenied failure of userUpdateFilter closes
                        // the screen and reports RESULT_OK; other failures are ignored here.
                        if (getErrorCode() == "PremiumFilterPermissionDenied"
                            && requestApi  == "userUpdateFilter") {
                            exploreFilterActivity.setResult(Activity.RESULT_OK)
                            exploreFilterActivity.finish()
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                `object`.apply {
                    ExploreFilterActivity.defaultValue
                    exploreFilterActivity.updateNationalityText()
                }
            }
        }
    }
}
