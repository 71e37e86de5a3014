package unnamed

import android.widget.FrameLayout
import android.widget.ImageView

/** One large photo row of the FaceTalk user profile (item_face_talk_user_large_photo). */
class FaceTalkPhotoBinding(@JvmField val root: FrameLayout, @JvmField val photoImageView: ImageView)
