package unnamed

import android.widget.LinearLayout

/** The views of the visitor list's last row (item_visitor_more). */
class VisitorMoreBinding(@JvmField val root: LinearLayout)
