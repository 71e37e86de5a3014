/*
 * Static helper for native ad layouts; it clears the view before setting it, so a view that held
 * earlier text ends up empty, not stale, when the new contents are null.
 */
package com.talralin.ads.nativeads.util;

import android.widget.TextView;

public class NativeRendererUtil {
    /**
     * Sets the text, clearing the view when there is none; a missing view is skipped.
     */
    public static void addTextView(TextView textView, String contents) {
        if (textView == null) {
            return;
        }
        textView.setText(null);
        if (contents != null) {
            textView.setText(contents);
        }
    }
}
