/*
 * Touch listener for an AdLayout that feeds every event to a GestureDetector built with a
 * TapGestureListener for one view, so single taps become handler messages. onTouch returns
 * whatever the detector reports as handled.
 */
package com.tnkfactory.ad.pub;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TouchGestureHandler implements View.OnTouchListener {
    public final AdLayout owner;
    public final GestureDetector detector; // 제스쳐 분석객체

    public TouchGestureHandler(AdLayout owner, View primaryView) {
        this.owner = owner;
        // clickable이 아니라면
        if (!primaryView.isClickable()) {
            primaryView.setClickable(true);
        }

        // 제스쳐 분석객체 생성
        TapGestureListener gestureHandler = new TapGestureListener(this, primaryView);
        detector = new GestureDetector(primaryView.getContext(), gestureHandler);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // detector에서 제스쳐 분석 시작
        return detector.onTouchEvent(event);
    }
}
