/*
 * Runs a once-per-second countdown on a Looper for the owner's layout; each message's what is the
 * count. While the count isn't zero, every hidden and tappable view is passed to
 * AdViewBase.blinkView with it, and a message with what minus one is posted a second later. At
 * zero each view is restored and made clickable, and nothing more is posted. Any exception is
 * printed, which also ends the countdown.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public final class CountdownHandler extends Handler {
    public final AdViewBase owner;

    public CountdownHandler(AdViewBase owner, Looper lp) {
        super(lp);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        int type = msg.what;

        try {
            RootLayout layout = this.owner.layout;
            ArrayList hidden = layout.hiddenViews;
            ArrayList tappable = layout.tapViews;
            Iterator iter;
            if (type == 0) {
                iter = hidden.iterator();

                // The outer loop walks hiddenViews. Once that list is exhausted, the loop switches
                // to tapViews and returns when those are done, so both lists get the same restore.
                while(true) {
                    if (!iter.hasNext()) {
                        iter = tappable.iterator();

                        while(true) {
                            if (!iter.hasNext()) {
                                return;
                            }

                            View view = (View)iter.next();
                            // A TextView gets its tag back as its text. For any other view the tag
                            // is a placeholder view, which is hidden (8 is GONE), removed from its
                            // parent, and the view itself is shown (0 is VISIBLE).
                            if (view instanceof TextView) {
                                ((TextView)view).setText((CharSequence)view.getTag());
                            } else {
                                View tr = (View)view.getTag();
                                tr.setVisibility(8);
                                ((ViewGroup)tr.getParent()).removeView(tr);
                                view.setVisibility(0);
                            }

                            view.setClickable(true);
                        }
                    }

                    View view = (View)iter.next();
                    if (view instanceof TextView) {
                        ((TextView)view).setText((CharSequence)view.getTag());
                    } else {
                        View tr = (View)view.getTag();
                        tr.setVisibility(8);
                        ((ViewGroup)tr.getParent()).removeView(tr);
                        view.setVisibility(0);
                    }

                    view.setClickable(true);
                }
            }

            iter = hidden.iterator();

            Object itr;
            while(iter.hasNext()) {
                itr = iter.next();
                AdViewBase.blinkView((View)itr, type);
            }

            iter = tappable.iterator();

            while(iter.hasNext()) {
                itr = iter.next();
                AdViewBase.blinkView((View)itr, type);
            }

            // Example: a first message with what 3 blinks with 3, then 2 and 1 follow a second
            // apart, and 0 restores the views three seconds after the start.
            this.sendEmptyMessageDelayed(msg.what - 1, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
