/*
 * Holds the four badge values as LiveData for the Dashboard's views to observe; nothing here sets
 * them, and each stays null until a value is first posted.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The Dashboard tab's badges: unread chats, one-sided likes, new visitors, and whether the like tooltip was shown. */
class BadgeViewModel : ViewModel() {
    val chatBadge = MutableLiveData<Int>()
    val loungeBadge = MutableLiveData<Int>()
    val visitorBadge = MutableLiveData<Boolean>()
    val likeTooltipShown = MutableLiveData<Boolean>()
}
