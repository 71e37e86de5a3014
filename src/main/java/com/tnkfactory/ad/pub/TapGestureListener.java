/*
 * On a single tap, reads the target view's tag as an int and sends a message with what 1 and that
 * number as arg1 to the owning AdLayout's infoView handler. The tap is always reported as
 * consumed.
 */
package com.tnkfactory.ad.pub;

import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TouchGestureHandler owner;
    public final View targetView;

    public TapGestureListener(TouchGestureHandler owner, View targetView) {
        this.owner = owner;
        this.targetView = targetView;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {

        // 터치한 View의 태그 값을 정수로 변환하여 핸들러로 넘김
        AdLayout infoHandler = this.owner.owner;
        View viewRef = this.targetView;

        // The cast sits outside the try, so the tag must be a String or null; a null or
        // non-numeric tag sends 0.
        String tagInfo = (String) viewRef.getTag();
        int numericTag = 0;
        try {
            numericTag = Integer.parseInt(tagInfo);
        } catch (Exception ignored) {
            // ignored
        }
        Handler actionHandler = infoHandler.infoView;
        // With no infoView set, the tap is dropped but still consumed.
        if (actionHandler != null) {
            Message message = actionHandler.obtainMessage(1, numericTag, 0);
            infoHandler.infoView.sendMessage(message);
        }
        return true; // 소비됨
    }
}
