/*
 * Immutable holder for one participant's gender icon and text, photo and name views.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

data class ParticipantViews(
        @JvmField val genderIcon: View,
        @JvmField val genderText: TextView,
        @JvmField val photo: ImageView,
        @JvmField val name: TextView
)
