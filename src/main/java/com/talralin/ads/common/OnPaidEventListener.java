/*
 * Callback that receives the paid value of an ad event as a double.
 */
package com.talralin.ads.common;

public interface OnPaidEventListener {
    void onPaidEvent(double value);
}
