/*
 * A touch listener that opens the detail screen for the User stored in the view's tag, but only
 * when the finger moved less than touchSlop along both axes between down and up. The down position
 * is kept in Ref.FloatRef cells passed in at construction, so it lasts from one onTouch call to
 * the next.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationMatchActivity
import com.quaranex.meeff.model.User
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class FaceVerificationTouchListener(
    private val startX: Ref.FloatRef,
    private val startY: Ref.FloatRef,
    private val touchSlop: Int,
    private val owner: FaceMatchAdapter,
) : View.OnTouchListener {
    override fun onTouch(
        view: View,
        event: MotionEvent,
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX.element = event.x
                startY.element = event.y
            }

            MotionEvent.ACTION_UP -> {
                val endX = event.x
                val endY = event.y
                val dx = abs(endX - startX.element)
                val dy = abs(endY - startY.element)
                val slopThreshold = touchSlop.toFloat()
                // Example: with touchSlop 8, down at (10,10) and up at (15,30), dx is 5 but dy is
                // 20, so nothing opens.
                if (dx < slopThreshold && dy < slopThreshold) {
                    val activity = owner.activity as FaceVerificationMatchActivity
                    val user: User = view.tag as User
                    activity.openUserDetail(user, "UserActivity.FaceVerificationMatch")
                }
            }
        }
        // Every event is consumed, including ones that are neither down nor up, so the view
        // receives the rest of each gesture.
        return true
    }
}
