/*
 * A click listener that launches FaceVerificationTermsLambda, with its kind byte, in the terms
 * fragment's lifecycle scope, so the step's work runs as a coroutine tied to that fragment.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationTermsFragment

/** Terms step of face verification: kind 0 (top left) goes back, any other kind moves on (FaceVerificationTermsLambda). */
class FaceVerificationTermsNextListener(
    private val fragment: FaceVerificationTermsFragment,
    private val kind: Byte
) : View.OnClickListener {

    override fun onClick(v: View?) {
        CoroutineLauncher.launch(LifecycleScopeProvider.lifecycleScope(fragment), null, null,
            FaceVerificationTermsLambda(fragment, kind), 3)
    }
}
