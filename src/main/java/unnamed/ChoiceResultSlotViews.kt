package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * One participant's slot on the Blind Match choice result page: photo, name and the marker shown
 * when the choice matched (ParticipantViews is the wait room's slot).
 */
data class ChoiceResultSlotViews(
    @JvmField val photo: ImageView,
    @JvmField val name: TextView,
    @JvmField val activated: View
)
