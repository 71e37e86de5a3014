package com.tellalin.adpie.sdk.videoads.cache;

import java.util.List;

/**
 * 캐시 스캔 작업의 완료를 알리는 콜백
 */
public interface VideoCacheScanCallback {
    /**
     * Delivered on the main thread; the list may be empty when the cache is absent.
     */
    void onScanCompleted(List<VideoCacheFileInfo> resultList);
    /**
     * Delivered on the main thread.
     */
    void onScanFailed(Exception e);
}
