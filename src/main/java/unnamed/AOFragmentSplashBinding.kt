package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import co.vellezo.offerwall.base.ui.view.AOTextView

/** The views of ao_fragment_splash: the reward's info line and the counted-up total. */
class AOFragmentSplashBinding(
    val root: ConstraintLayout,
    val infoTextView: AOTextView,
    val countText: AOTextView,
)
