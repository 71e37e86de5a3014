/*
 * Handles View layout-change callbacks for several unrelated hosts, using the byte given at
 * construction to pick the handler and casting the stored object to the type that handler expects.
 * One handler recolours status indicators to match a ViewFlipper page. Others post follow-up tasks
 * or move a popup when a view's size changes, work out whether a sliding panel should collapse, or
 * pass the call on to another listener unchanged. Size checks compare the new and old bounds, so a
 * pure move triggers nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ViewFlipper
import com.google.android.material.carousel.CarouselLayoutManager
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchWaitRoomFragment
import com.quaranex.meeff.kr.R
import kotlin.math.max

class LayoutChangeDispatcher(val o: Any, val i: Byte) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (i) {
            0.toByte() -> {
                val fragment = o as BlindMatchWaitRoomFragment
                val viewBinding = fragment.viewBinding
                // The child of root at this position gets the grey drawable and every other child
                // gets the black one. The loop variable i hides the mode field i inside the loop.
                val index: Int = (viewBinding.contentContainer as ViewFlipper).getDisplayedChild()

                val count: Int = viewBinding.root.getChildCount()
                for (i in 0..<count) {
                    val childAt: View = viewBinding.root.getChildAt(i)

                    if (i == index)
                        childAt.setBackgroundResource(R.drawable.progress_grey_status)
                    else
                        childAt.setBackgroundResource(R.drawable.progress_black_status)
                }
            }

            1.toByte() -> {
                val carouselLayoutManager = o as CarouselLayoutManager

                val widthChanged = right - left != oldRight - oldLeft
                val heightChanged = bottom - top != oldBottom - oldTop
                // Posting defers the refresh until after the current layout pass. The v!! throws
                // when the callback delivers a null view.
                if (widthChanged || heightChanged) {
                    v!!.post(TaskRunnable2(carouselLayoutManager, 5.toByte()))
                }
            }

            2.toByte() -> {
                val binding = (o as MultiSectionViewHolder).binding

                (binding.firstTab as ImageView).isSelected =
                    (binding.flipper as ViewFlipper).currentView == (binding.firstPage as LinearLayout)
                (binding.secondTab as ImageView).isSelected =
                    (binding.flipper as ViewFlipper).currentView == (binding.secondPage as LinearLayout)
            }

            3.toByte() -> {
                val popupHost = o as PopupHost
                val offset = popupHost.offset
                val window = popupHost.popupWindow
                val changed = right - left != oldRight - oldLeft
                        || bottom - top != oldBottom - oldTop
                // When the width or height changes while the popup is showing, the popup is moved
                // back to the host's corner. For example, host width 400, window width 100 and
                // offset 8 give x = 292. The last two -1 arguments keep the popup's current size.
                if (changed && window.isShowing) {
                    popupHost.relocate()
                    window.update(
                        v,
                        popupHost.getWidth() - window.width - offset,
                        -window.height - offset,
                        -1,
                        -1
                    )
                }
            }

            4.toByte() -> {
                val slidingPanelLayout = o as SlidingPanelLayout
                val panel: View = slidingPanelLayout.panel

                val panelWidth = panel.width - panel.paddingLeft - panel.paddingRight
                val panelHeight = panel.height - panel.paddingBottom - panel.paddingTop
                val header = slidingPanelLayout.header
                val headerWidth: Int = SlidingPanelLayout.measureSize(header)
                    .minus(if (header == null) 0 else header.paddingLeft + header.paddingRight)
                // The header height counts vertical margins when its layout params have them,
                // minus its vertical padding. A missing header counts as 0.
                val headerHeight: Int = if (header == null) 0
                else {
                    var h = header.height
                    val layoutParams = header.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        val margins = layoutParams as ViewGroup.MarginLayoutParams
                        h += margins.topMargin + margins.bottomMargin
                    }
                    h
                } - (
                        if (header == null) 0 else header.paddingTop + header.paddingBottom)

                val actionsWidth =
                    SlidingPanelLayout.measureSize(slidingPanelLayout.primaryActions) + SlidingPanelLayout.measureSize(
                        slidingPanelLayout.secondaryActions
                    )

                val footer = slidingPanelLayout.footer
                val footerHeight: Int = if (footer == null) 0
                else {
                    var h2 = footer.height
                    val layoutParams1 = footer.layoutParams
                    if (layoutParams1 is ViewGroup.MarginLayoutParams) {
                        val margins2 = layoutParams1 as ViewGroup.MarginLayoutParams
                        h2 += margins2.topMargin + margins2.bottomMargin
                    }
                    h2
                }
                // Only a width change counts here; a height-only change does not trigger the
                // second task below.
                val sizeChanged = right - left != oldRight - oldLeft
                // Not collapsed only when the panel beats both the widest of header and actions
                // and the header plus twice the footer. For example, panel 300x400 with header
                // width 120, actions 200, header height 60 and footer 50 gives 300 > 200 and 400 >
                // 160, so collapsed is false.
                val collapsed =
                    !((panelWidth > max(headerWidth, actionsWidth) && panelHeight > headerHeight + (footerHeight shl 1)))
                // Task 1 is posted only when the collapsed state flips. Task 2 follows on a width
                // change while the panel is expanded, so one callback can post both.
                if (slidingPanelLayout.collapsed != collapsed) {
                    slidingPanelLayout.collapsed = collapsed
                    v!!.post(PanelAdjustTask(slidingPanelLayout, 1.toByte()))
                }
                if (!slidingPanelLayout.collapsed && sizeChanged) {
                    v!!.post(PanelAdjustTask(slidingPanelLayout, 2.toByte()))
                }
            }

            else -> (o as com.fyber.inneractive.sdk.player.ui.u).a(
                v,
                left,
                top,
                right,
                bottom,
                oldLeft,
                oldTop,
                oldRight,
                oldBottom
            )
        }
    }
}
