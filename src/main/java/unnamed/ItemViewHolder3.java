package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ItemViewHolder3 {
    public final FrameLayout container;
    public final View view;
    public final TextView titleView;
    public final TextView subtitleView;

    public ItemViewHolder3(FrameLayout frameLayout, View view, TextView textView, TextView textView2) {
        this.container = frameLayout;
        this.view = view;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
