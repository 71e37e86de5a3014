/*
 * A LinearLayoutManager for the date picker's calendar list. It reserves one view's size of extra
 * layout space on each side of the scroll axis, which keeps neighbouring pages laid out. Smooth
 * scrolls go through a ConfigurableSmoothScroller built with mode 2.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollingLayoutManager extends LinearLayoutManager {
    public final com.google.android.material.datepicker.e calendarView;
    public final boolean vertical;

    public ScrollingLayoutManager(com.google.android.material.datepicker.e calendar, Context context, int i, int i2) {
        super(context, i, false);
        this.calendarView = calendar;
        // Any non-zero fourth argument selects the vertical measurement.
        this.vertical = i2 != 0;
    }

    @Override
    public final void calculateExtraLayoutSpace(RecyclerViewState state, int[] extraLayoutSpace) {
        com.google.android.material.datepicker.e calendar = this.calendarView;
        // The extra space is taken from calendar.h_2, so its size at layout time sets how far
        // ahead items are laid out.
        View layout = calendar.h_2;
        if (!this.vertical) {
            // Horizontal mode: both array slots get the view's width, one for each end.
            extraLayoutSpace[0] = layout.getWidth();
            extraLayoutSpace[1] = calendar.h_2.getWidth();
            return;
        }
        extraLayoutSpace[0] = layout.getHeight();
        extraLayoutSpace[1] = calendar.h_2.getHeight();
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerViewState state, int i) {
        // The scroller is created anew for every call and aimed at the requested adapter position.
        androidx.recyclerview.widget.s scroller = new ConfigurableSmoothScroller(recyclerView.getContext(), (byte) 2);
        scroller.setTargetPosition(i);
        startSmoothScroll(scroller);
    }
}
