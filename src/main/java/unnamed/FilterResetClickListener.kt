/*
 * A click listener for the filter reset cards. It reads the card's code from the tapped view's tag
 * and rebuilds every filter argument from the signed-in user's stored filter, overriding only the
 * one field that the code names. It then refreshes the activity's session and sends the whole
 * filter with RestClient.updateFilter. Each branch builds its own FilterRequestCallback from the
 * main activity and the fragment's view model, and one analytics event follows every click that
 * has a host.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.util.DateUtil

/**
 * ClickActionListener's kind 4, the filter reset buttons of the explore fragment's empty result
 * (FilterPresenterHolder): the view tag picks which single filter field is relaxed, and every
 * other field is resent from the stored user filter.
 */
class FilterResetClickListener(val holder: FilterPresenterHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The host is read at click time, so one set after binding still counts. The tapped view
        // must be non-null with an Int tag, as FilterPresenterHolder sets it, or the !! or the
        // cast throws.
        val filterPresenterHolder = holder
        // With no listener attached the click does nothing, and the analytics event is not
        // logged either.
        filterPresenterHolder.listenerHolder?.let { listenerHolder ->
            val filterCode = v!!.tag as Int
            // The host's owner is cast to ExploreFragment, so a host whose owner is any other type
            // makes the click throw.
            val fragment = listenerHolder.owner as ExploreFragment
            // A code outside 0 to 6 matches no branch, so no request is sent.
            when (filterCode) {
                // Code 0 relaxes the distance.
                0 -> {
                    // The view model and activity are taken before the user check, and both are
                    // handed to the callback.
                    val vm = fragment.viewModel
                    val activity = fragment.mainActivity
                    // With no signed-in user no request is sent for this branch.
                    GlobalApplication.instance.dataHandler.me?.let { user ->
                        val gender = user.filter.genderType
                        // birthYear must hold at least two entries. Index 0 and index 1
                        // are each converted into a bound.
                        val ageFrom = DateUtil.getBirthYearFromAge(user.filter.birthYear[0])
                        val ageTo = DateUtil.getBirthYearFromAge(user.filter.birthYear[1])
                        // Only the first three language codes are sent. For example, [a,
                        // b, c, d] becomes "a,b,c".
                        val lang = TextUtils.join(",", user.filter.languageCodes.take(3))
                        // Joined with commas and no spaces, and an empty list gives an empty
                        // string.
                        val deniedNationality = TextUtils.join(",", user.filter.deniedNationality)
                        // This branch replaces the stored distance with a fixed 510, and
                        // the other filter fields are kept.
                        val myDistance = 510
                        // The purpose list is joined the same way, for example [a, b] becomes
                        // "a,b".
                        val purpose = TextUtils.join(",", user.filter.purpose)
                        // The image minimum and the two Boolean restrictions are passed unchanged
                        // in this branch.
                        val profileImageOnly = user.filter.minProfileImageCount
                        val faceVerifiedOnly = user.filter.faceVerifiedOnly
                        val recentlyActiveOnly = user.filter.recentlyActiveOnly
                        // Passed in the same argument slot that the other branches fill from a
                        // variable named location.
                        val nationalityBlock = user.filter.nationalityBlock

                        // All nationality codes are kept, while the language list is cut to three.
                        val country = TextUtils.join(",", user.filter.nationalityCodes)

                        // launch filter update request
                        activity.refreshSession()
                        // The last constructor argument of the callback differs per branch
                        // (1, 4, 3, 7, 2, 5, 6), so the callback can tell which reset was
                        // applied.
                        RestClient.updateFilter(gender, ageFrom, ageTo, myDistance, lang, nationalityBlock, country, deniedNationality, purpose, profileImageOnly, faceVerifiedOnly, recentlyActiveOnly, FilterRequestCallback(activity, vm, 1))
                    }
                }
                // Code 1 relaxes nationality, and every other field keeps its stored value.
                1 -> {
                    val vm = fragment.viewModel
                    val activity = fragment.mainActivity
                    GlobalApplication.instance.dataHandler.me?.let { user ->
                        val gender = user.filter.genderType
                        val ageFrom = DateUtil.getBirthYearFromAge(user.filter.birthYear[0])
                        val ageTo = DateUtil.getBirthYearFromAge(user.filter.birthYear[1])
                        // The stored distance is sent unchanged in every branch except code 0.
                        val myDistance = user.filter.distance
                        // The language list is cut to three here as well.
                        val lang = TextUtils.join(",", user.filter.languageCodes.take(3))
                        val location = user.filter.nationalityBlock
                        // This branch clears the nationality list by sending an empty
                        // string.
                        val country = ""
                        // Denied nationalities are still sent even though the nationality list is
                        // cleared.
                        val deniedNationality = TextUtils.join(",", user.filter.deniedNationality)
                        val purpose = TextUtils.join(",", user.filter.purpose)
                        val profileImageOnly = user.filter.minProfileImageCount
                        val faceVerifiedOnly = user.filter.faceVerifiedOnly
                        val recentlyActiveOnly = user.filter.recentlyActiveOnly

                        // launch filter update request
                        activity.refreshSession()
                        // The argument order is the same as in code 0, with the cleared country
                        // string in the nationality slot.
                        RestClient.updateFilter(gender, ageFrom, ageTo, myDistance, lang, location, country, deniedNationality, purpose, profileImageOnly, faceVerifiedOnly, recentlyActiveOnly, FilterRequestCallback(activity, vm, 4))
                    }
                }
                // Code 2 relaxes the language list.
                2 -> {
                    val vm = fragment.viewModel
                    val activity = fragment.mainActivity
                    GlobalApplication.instance.dataHandler.me?.let { user ->
                        val gender = user.filter.genderType
                        val ageFrom = DateUtil.getBirthYearFromAge(user.filter.birthYear[0])
                        val ageTo = DateUtil.getBirthYearFromAge(user.filter.birthYear[1])
                        val myDistance = user.filter.distance
                        val location = user.filter.nationalityBlock
                        // Nationality codes are sent in full while languages are cleared.
                        val nationalities = TextUtils.join(",", user.filter.nationalityCodes)
                        // This branch clears the language list by sending an empty string.
                        val lang = ""
                        val deniedNationality = TextUtils.join(",", user.filter.deniedNationality)
                        val purpose = TextUtils.join(",", user.filter.purpose)
                        val profileImageOnly = user.filter.minProfileImageCount
                        val faceVerifiedOnly = user.filter.faceVerifiedOnly
                        val recentlyActiveOnly = user.filter.recentlyActiveOnly

                        // launch filter update request
                        activity.refreshSession()
                        // The cleared language string goes in the fifth argument, the language
                        // slot.
                        RestClient.updateFilter(gender, ageFrom, ageTo, myDistance, lang, location, nationalities, deniedNationality, purpose, profileImageOnly, faceVerifiedOnly, recentlyActiveOnly, FilterRequestCallback(activity, vm, 3))
                    }
                }
                // Code 3 drops the recently-active restriction and keeps everything else,
                // including the language list cut to three.
                3 -> {
                    val vm = fragment.viewModel
                    val activity = fragment.mainActivity
                    GlobalApplication.instance.dataHandler.me?.let { user ->
                        val gender = user.filter.genderType
                        val ageFrom = DateUtil.getBirthYearFromAge(user.filter.birthYear[0])
                        val ageTo = DateUtil.getBirthYearFromAge(user.filter.birthYear[1])
                        val myDistance = user.filter.distance
                        val lang = TextUtils.join(",", user.filter.languageCodes.take(3))
                        val location = user.filter.nationalityBlock
                        val nationality = TextUtils.join(",", user.filter.nationalityCodes)
                        val deniedNationality = TextUtils.join(",", user.filter.deniedNationality)
                        val purpose = TextUtils.join(",", user.filter.purpose)
                        val profileImageOnly = user.filter.minProfileImageCount
                        // faceVerifiedOnly is kept as stored, and only the next field changes.
                        val faceVerifiedOnly = user.filter.faceVerifiedOnly
                        // This branch drops the recently-active restriction.
                        val recentlyActiveOnly = false

                        // launch filter update request
                        activity.refreshSession()
                        // The request differs from a plain resend of the stored filter only in
                        // recentlyActiveOnly.
                        RestClient.updateFilter(gender, ageFrom, ageTo, myDistance, lang, location, nationality, deniedNationality, purpose, profileImageOnly, faceVerifiedOnly, recentlyActiveOnly, FilterRequestCallback(activity, vm, 7))
                    }
                }
                // Code 4 drops the face-verified restriction and keeps everything else.
                4 -> {
                    val vm = fragment.viewModel
                    val activity = fragment.mainActivity
                    GlobalApplication.instance.dataHandler.me?.let { user ->
                        val gender = user.filter.genderType
                        val ageFrom = DateUtil.getBirthYearFromAge(user.filter.birthYear[0])
                        val ageTo = DateUtil.getBirthYearFromAge(user.filter.birthYear[1])
                        val myDistance = user.filter.distance
                        val lang = TextUtils.join(",", user.filter.languageCodes.take(3))
                        val location = user.filter.nationalityBlock
                        val nationality = TextUtils.join(",", user.filter.nationalityCodes)
                        val deniedNationality = TextUtils.join(",", user.filter.deniedNationality)
                        val purpose = TextUtils.join(",", user.filter.purpose)
                        val profileImageOnly = user.filter.minProfileImageCount
                        // This branch drops the face-verified restriction.
                        val faceVerifiedOnly = false
                        // recentlyActiveOnly is kept as stored in this branch.
                        val recentlyActiveOnly = user.filter.recentlyActiveOnly

                        // launch filter update request
                        activity.refreshSession()
                        // The request differs from a plain resend of the stored filter only in
                        // faceVerifiedOnly.
                        RestClient.updateFilter(gender, ageFrom, ageTo, myDistance, lang, location, nationality, deniedNationality, purpose, profileImageOnly, faceVerifiedOnly, recentlyActiveOnly, FilterRequestCallback(activity, vm, 2))
                    }
                }
                // Code 5 relaxes the profile image minimum.
                5 -> {
                    val vm = fragment.viewModel
                    val activity = fragment.mainActivity
                    GlobalApplication.instance.dataHandler.me?.let { user ->
                        val gender = user.filter.genderType
                        val ageFrom = DateUtil.getBirthYearFromAge(user.filter.birthYear[0])
                        val ageTo = DateUtil.getBirthYearFromAge(user.filter.birthYear[1])
                        val myDistance = user.filter.distance
                        val lang = TextUtils.join(",", user.filter.languageCodes.take(3))
                        val location = user.filter.nationalityBlock
                        val nationality = TextUtils.join(",", user.filter.nationalityCodes)
                        val deniedNationality = TextUtils.join(",", user.filter.deniedNationality)
                        // Purpose is still joined from the stored list in this branch.
                        val purpose = TextUtils.join(",", user.filter.purpose)
                        // This branch sends a fixed 2 for the minimum profile image count.
                        val profileImageOnly = 2
                        val faceVerifiedOnly = user.filter.faceVerifiedOnly
                        val recentlyActiveOnly = user.filter.recentlyActiveOnly

                        // launch filter update request
                        activity.refreshSession()
                        // For example, a stored minimum of 4 goes out as 2, which
                        // FilterPresenterHolder does not count as narrowing.
                        RestClient.updateFilter(gender, ageFrom, ageTo, myDistance, lang, location, nationality, deniedNationality, purpose, profileImageOnly, faceVerifiedOnly, recentlyActiveOnly, FilterRequestCallback(activity, vm, 5))
                    }
                }
                // Code 6 relaxes purpose, so no purpose string is joined in this branch.
                6 -> {
                    val vm = fragment.viewModel
                    val activity = fragment.mainActivity
                    GlobalApplication.instance.dataHandler.me?.let { user ->
                        val gender = user.filter.genderType
                        val ageFrom = DateUtil.getBirthYearFromAge(user.filter.birthYear[0])
                        val ageTo = DateUtil.getBirthYearFromAge(user.filter.birthYear[1])
                        val myDistance = user.filter.distance
                        val lang = TextUtils.join(",", user.filter.languageCodes.take(3))
                        val location = user.filter.nationalityBlock
                        val country = TextUtils.join(",", user.filter.nationalityCodes)
                        val deniedNationality = TextUtils.join(",", user.filter.deniedNationality)
                        val profileImageOnly = user.filter.minProfileImageCount
                        val faceVerifiedOnly = user.filter.faceVerifiedOnly
                        // The other restrictions are passed unchanged, as in codes 0 to 5.
                        val recentlyActiveOnly = user.filter.recentlyActiveOnly

                        // launch filter update request
                        activity.refreshSession()
                        // This branch sends an empty purpose list, so the purpose argument
                        // is passed as "" directly.
                        RestClient.updateFilter(gender, ageFrom, ageTo, myDistance, lang, location, country, deniedNationality, "", profileImageOnly, faceVerifiedOnly, recentlyActiveOnly, FilterRequestCallback(activity, vm, 6))
                    }
                }
            }
            // Logged once per click for any tag value, after the request (if any) has been
            // started.
            fragment.logEvent(Bundle(), "filter_no_result_reset")
        }
    }
}
