/*
 * Holds a normal bitmap and an optional pressed or checked one, either given directly or loaded
 * from a comma-separated URL pair, and applies them as a view's background. apply chooses no
 * background, a plain bitmap or a StateListDrawable, depending on which bitmaps are present.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ToggleButton;

public final class BitmapResult {

    public Bitmap normalBitmap = null;
    public Bitmap pressedBitmap = null;

    public BitmapResult(Bitmap bitmap) {
        this.normalBitmap = bitmap;
    }

    public BitmapResult(final Context context, final String urlPaths) {
        // Null or empty input leaves both bitmaps null, so apply clears the background.
        if (urlPaths == null || urlPaths.length() == 0) return;

        // For example, "a.png,b.png" loads a.png as normal and b.png as pressed, and any entries
        // past the second are ignored. Loading runs synchronously inside this constructor.
        final String[] urlPathArray = urlPaths.split(",");

        if (urlPathArray.length > 0) {
            normalBitmap = BitmapDownloader.loadBitmap(context, urlPathArray[0].replace("http:", "https:"));
        }
        if (urlPathArray.length > 1) {
            pressedBitmap = BitmapDownloader.loadBitmap(context, urlPathArray[1].replace("http:", "https:"));
        }
    }

    public void apply(View widget) {
        if (widget == null) return;
        Resources res = widget.getContext().getResources();

        // A missing normal bitmap clears the background even if a pressed one exists.
        if (normalBitmap == null) {
            widget.setBackground(null);
        } else if (pressedBitmap == null) {
            BitmapDrawable background = new BitmapDrawable(res, normalBitmap);
            widget.setBackground(background);
        } else {
            // ToggleButtons show the second bitmap while checked, other views while pressed. The
            // empty state set goes last because StateListDrawable picks the first state that
            // matches.
            if (widget instanceof ToggleButton) {
                StateListDrawable stateList = new StateListDrawable();
                stateList.addState(new int[]{android.R.attr.state_checked}, new BitmapDrawable(res, pressedBitmap));
                stateList.addState(new int[]{}, new BitmapDrawable(res, normalBitmap));
                widget.setBackground(stateList);
            } else {
                StateListDrawable stateList = new StateListDrawable();
                stateList.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(res, pressedBitmap));
                stateList.addState(new int[]{}, new BitmapDrawable(res, normalBitmap));
                widget.setBackground(stateList);
            }
        }
    }
}
