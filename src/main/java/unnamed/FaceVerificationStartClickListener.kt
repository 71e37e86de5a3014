/*
 * A click listener that forwards every tap to the detector fragment's startVerification, whatever
 * view was clicked.
 */
package unnamed

import android.view.View

import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationDetectorFragment

/** The detector step's button that starts the check (ClickActionListener's kind 12, split). */
class FaceVerificationStartClickListener(val fragment: FaceVerificationDetectorFragment, val kind: Byte) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startVerification()
    }
}
