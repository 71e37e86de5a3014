package com.quaranex.meeff.util

import android.view.View

/** A list row that can be swiped aside: the layer that moves. */
interface SwipeableViewHolder {
    fun getForegroundView(): View
}
