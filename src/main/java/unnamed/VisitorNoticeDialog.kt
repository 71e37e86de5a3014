/*
 * A bottom sheet that shows the visitor notice. It sets the photo's background by the current
 * user's gender and logs a view event each time it is created.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.kr.R

/**
 * The visitors page's notice (dialog_visitor_notify; DialogHost's kind 2, split out of that
 * R8-merged dialog for the visitors page's tips button): close only closes it, next closes it and
 * opens the basic subscription offer. Touches outside don't close it.
 */
class VisitorNoticeDialog(private val activity: BaseActivity) : ExpandedBottomSheetDialog(activity, 2) {
    private val root: FrameLayout = layoutInflater.inflate(R.layout.dialog_visitor_notify, null, false) as FrameLayout

    init {
        // The content is set at construction, so the views are in place before onCreate looks them
        // up by id.
        setContentView(root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        root.findViewById<View>(R.id.close_view).setOnClickListener { dismiss() }
        root.findViewById<TextView>(R.id.next_textview).setOnClickListener {
            dismiss()
            // The sheet is dismissed first, and only then is the subscription offer requested.
            activity.requestAction(0, "basic", "visitor_popup_subscription")
        }
        val me = GlobalApplication.instance.dataHandler.getMe()
        // With no current user the photo keeps its layout background.
        if (me != null) {
            // One of two fixed drawables, chosen by isMale.
            root.findViewById<ImageView>(R.id.photo_imageview).setBackgroundResource(if (me.isMale()) 2131232436 else 2131232435)
        }
        // Logged from onCreate with an empty Bundle, so the event fires once each time the dialog
        // is created.
        activity.logAnalyticsEvent(Bundle(), "visitor_popup_view")
    }
}
