/*
 * Abstract RecyclerView holder whose subclasses bind the item at an adapter position.
 */
package com.quaranex.meeff.model

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // 위치(position)에 해당하는 데이터를 뷰에 바인딩합니다.
    abstract fun onBindViewHolder(position: Int)
    /**
     * Does nothing by default, so only subclasses that refresh their views need to override it.
     */
    open fun onUpdateViewHolder() {}
}
