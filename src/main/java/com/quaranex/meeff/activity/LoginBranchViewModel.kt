/*
 * A ViewModel outlives configuration changes, so the onboarding pages held in the list stay when
 * the activity is recreated.
 */
package com.quaranex.meeff.activity

import androidx.lifecycle.ViewModel
import com.quaranex.meeff.model.OnBoardingRes

/** State of the login branch screen: the onboarding pages its pager rotates through. */
class LoginBranchViewModel : ViewModel() {
    @JvmField
    val onBoardingList = ArrayList<OnBoardingRes>()
}
