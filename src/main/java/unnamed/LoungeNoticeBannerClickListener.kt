/*
 * On a tap, the launch of MainActivity is handed to page as a block rather than started directly,
 * so whether and when it starts depends on page. The two extras choose the tab and the page inside
 * it.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.MainActivity

/**
 * The in-app banner of a lounge push (ProfileImageUploadJob's banner: "oneWaitingRoomAdded" with
 * kind 1, "bothWaitingRoomAdded" with kind 0) opens the Dashboard tab (2) of MainActivity on its
 * likes page (1) or its chats page (2), through the banner's navigation helper (which asks
 * FaceTalkActivity to confirm first). This is the banner's listener, a different class from the
 * lounge edit list's WaitingRoomClickListener whose name the first commit gives it.
 */
class LoungeNoticeBannerClickListener(
    private val page: TaggedDispatchFunction,
    private val activity: BaseActivity,
    private val kind: Byte,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        page.invoke {
            // CLEAR_TOP closes any activities above an existing MainActivity in the task. A kind
            // of 1 selects page 1, and any other kind, including 0, selects page 2.
            activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .putExtra("firstTabIndex", 2)
                    .putExtra("secondTabIndex", if (kind.toInt() == 1) 1 else 2)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
            )
        }
    }
}
