package unnamed

import android.content.Context

/** The bottom sheet BlindMatchActivity keeps open over its panel and closes with the panel. */
open class BlindMatchBottomDialog(context: Context) : ExpandedBottomSheetDialog(context, 2)
