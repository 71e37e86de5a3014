/*
 * A Runnable that asks the TrackerManager singleton to ping adKey with position, both kept from
 * construction.
 */
package com.tnkfactory.ad.pub;

public final class DeferredCall implements Runnable {
    public final String adKey;
    public final int position;

    public DeferredCall(String label, int itemCode) {
        this.adKey = label;
        this.position = itemCode;
    }

    @Override
    public final void run() {
        // 트래커에 전달 발송하기
        TrackerManager trackerInstance = TrackerManager.getInstance();
        trackerInstance.pingUrl(adKey, position);
    }
}
