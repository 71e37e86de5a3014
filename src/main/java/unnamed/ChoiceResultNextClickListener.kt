/*
 * Click listener for the choice result fragment's next button that moves straight to the matched
 * screen, whichever view was clicked.
 */
package unnamed

import android.view.View

import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceResultFragment

/**
 * The choice result step's Next button (ChatYouClickListener's kind 6, split for
 * BlindMatchChoiceResultFragment): moves on to the matched or direct message screen at once.
 */
class ChoiceResultNextClickListener(@JvmField val target: BlindMatchChoiceResultFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        target.moveToMatchedScreen()
    }
}
