/*
 * Reads the clicked view's tag as a String and, if there is one, asks the RootLayout to toggle the
 * entry with that tag. A tag that is not a String fails the cast.
 */
package com.tnkfactory.ad.pub;

import android.view.View;

public final class TagClickListener implements View.OnClickListener {
    public final RootLayout target;

    public TagClickListener(RootLayout target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        RootLayout layout = this.target;
        layout.getClass();
        String tag = (String) view.getTag();
        if (tag == null) {
            return;
        }
        layout.toggle(tag);
    }
}
