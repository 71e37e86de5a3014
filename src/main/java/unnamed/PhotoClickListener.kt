/*
 * Each click hands the same fixed photo URL, null included, to the session's zoomable viewer.
 */
package unnamed

import android.view.View

/** A photo on a user's profile detail: opens it full screen (index: its place after the first). */
class PhotoClickListener(val session: VoiceSession, val photoUrl: String?, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        session.openZoomablePhoto(photoUrl)
    }
}
