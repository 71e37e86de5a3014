package unnamed

import java.util.Date

/** One item of My items: its label (the item id), how many the user holds, and while it runs, its end. */
class OwnedItem(val label: String, val count: Int, val expiresAt: Date?)
