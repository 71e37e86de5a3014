/*
 * Makes a single-line text view scroll its marquee without focus. TextView runs an ellipsize
 * marquee only while the view is focused or selected, and isFocused here always answers true.
 */
package com.quaranex.meeff.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls as a marquee (ellipsize="marquee" in the layout) without having to
 * hold the focus.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
