package unnamed

import android.animation.Animator
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceResultFragment
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchResultData
import com.quaranex.meeff.util.SimpleAnimatorListener

class ChoiceAnimationEndListener(
    val index: Int,
    val fragment: BlindMatchChoiceResultFragment,
    val selectedViews: ArrayList<*>,
    val resultData: BlindMatchResultData
) : SimpleAnimatorListener() {
    // plays the next selection animation, or shows the result after the last one
    override fun onAnimationEnd(animator: Animator) {
        // This listener is created for one index; each animation end starts the next index, so the
        // views play one after another. selectedViews holds one animation per slot to play.
        if(index + 1 < selectedViews.size) {
            fragment.playSelectionAnimation(index + 1, selectedViews as ArrayList<Int>)
        } else {
            fragment.showResult(resultData)
        }
    }
}
