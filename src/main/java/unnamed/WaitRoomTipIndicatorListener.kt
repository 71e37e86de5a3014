/*
 * Layout change listener that recolours the tip indicator dots after each layout pass, keeping
 * them in step with the tips' ViewFlipper.
 */
package unnamed

import android.view.View
import android.widget.ViewFlipper

import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchWaitRoomFragment
import com.quaranex.meeff.kr.R

/**
 * Marks the wait room's tip indicator dot of the tip on show (LayoutChangeDispatcher's kind 0,
 * split for BlindMatchWaitRoomFragment).
 */
class WaitRoomTipIndicatorListener(val fragment: BlindMatchWaitRoomFragment, val kind: Byte) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // viewBinding is read on every call, so it must still exist whenever a layout pass runs.
        val viewBinding = fragment.viewBinding
        // The root child at the flipper's displayed index gets the grey drawable, and every other
        // child gets the black one.
        val index: Int = (viewBinding.contentContainer as ViewFlipper).getDisplayedChild()

        // With four dots and tip 2 displayed, dot 2 turns grey and dots 0, 1 and 3 turn black.
        val count: Int = viewBinding.root.getChildCount()
        for (i in 0..<count) {
            val childAt: View = viewBinding.root.getChildAt(i)

            if (i == index)
                childAt.setBackgroundResource(R.drawable.progress_grey_status)
            else
                childAt.setBackgroundResource(R.drawable.progress_black_status)
        }
    }
}
