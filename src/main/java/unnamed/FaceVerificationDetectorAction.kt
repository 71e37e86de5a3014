/*
 * Suspend function object that leaves the face verification detector screen in the way its action
 * byte selects. Action 0 triggers the activity's back dispatcher. Action 1 opens the compare-error
 * screen and passes the fragment's profileIndex. Action 2 opens the limit-error screen, and any
 * other value opens the completion screen. The scope argument is ignored.
 */
package unnamed

import android.os.Bundle
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationDetectorFragment
import com.quaranex.meeff.kr.R

class FaceVerificationDetectorAction(@JvmField val fragment: FaceVerificationDetectorFragment, @JvmField val action: Byte) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (action) {
            0.toByte() -> {
                // The safe calls make this do nothing when the fragment has no activity.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            1.toByte() -> {
                val navController = NavigationHelper.findNavController(fragment)
                val bundle = Bundle()
                bundle.putInt("profileIndex", fragment.profileIndex)
                // The profileIndex key is the only argument the compare-error screen receives; the
                // other two navigations pass no bundle.
                navController.navigate(R.id.action_faceVerificationDetectorFragment_to_faceVerificationErrorCompareFragment, bundle)
            }
            2.toByte() -> {
                NavigationHelper.findNavController(fragment).navigate(R.id.action_faceVerificationDetectorFragment_to_faceVerificationErrorLimitFragment, null)
            }
            else -> {
                NavigationHelper.findNavController(fragment).navigate(R.id.action_faceVerificationDetectorFragment_to_faceVerificationCompleteFragment, null)
            }
        }
    }
}
