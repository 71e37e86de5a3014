/*
 * Groups a tab's container, optional Lottie icon and optional analytics event name.
 */
package unnamed

import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

data class MainTabUi(
    val container: ViewGroup,
    val iconAnimation: LottieAnimationView?,
    val analyticsEventName: String?
)
