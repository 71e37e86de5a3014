/*
 * Lists the files in the ad cache directory on a background thread and hands their name, size and
 * modification time to a callback on the main thread. scanVideoCache starts a new thread that runs
 * doScanVideoCache, which holds a shared lock so overlapping scans run one after another. Each
 * path through a scan ends in exactly one post, either success or error, and a null callback turns
 * that post into a no-op.
 */
package com.tellalin.adpie.sdk.videoads.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tellalin.adpie.sdk.util.VideoCacheUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoCacheScanner {

    /**
     * Tied to the main looper, so callback methods run on the UI thread whichever scan thread
     * posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Lock 객체
    private final Object lock = new Object();

    /**
     * 백그라운드 스레드에서 호출되는 실제 스캔 로직
     *
     * @param context  앱 컨텍스트
     * @param callback 결과 콜백
     */
    private void doScanVideoCache(Context context, VideoCacheScanCallback callback) {
        // 단순 동기화만 적용 (즉, 다른 스캔이 끝나야 시작).
        synchronized (lock) {
            List<VideoCacheFileInfo> resultList = new ArrayList<>();
            try {
                File cacheDir = VideoCacheUtil.getAdPieCacheDirectory(context);
                // A missing cache directory, or a path that is not a directory, is reported as
                // success with an empty list.
                if (!cacheDir.exists() || !cacheDir.isDirectory()) {
                    postSuccess(callback, resultList);
                    return;
                }
                File[] files = cacheDir.listFiles();
                if (files == null || files.length == 0) {
                    postSuccess(callback, resultList);
                    return;
                }
                for (File f : files) {
                    // Subdirectories are skipped and no extension filter is applied.
                    if (f != null && f.isFile()) {
                        VideoCacheFileInfo info = new VideoCacheFileInfo(
                                f.getName(),
                                f.length(),
                                f.lastModified()
                        );
                        resultList.add(info);
                    }
                }
                postSuccess(callback, resultList);
            } catch (Exception e) {
                // Any entries gathered before the exception are dropped, and the callback gets
                // only the exception.
                postError(callback, e);
            }
        }
    }

    private void postSuccess(VideoCacheScanCallback callback, List<VideoCacheFileInfo> resultList) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onScanCompleted(resultList);
            }
        });
    }

    private void postError(VideoCacheScanCallback callback, Exception e) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onScanFailed(e);
            }
        });
    }

    public void scanVideoCache(Context context, VideoCacheScanCallback callback) {
        // Each call creates its own thread, and calls that overlap wait on the lock rather than
        // being dropped.
        new Thread(() -> doScanVideoCache(context, callback)).start();
    }

}
