package com.tellalin.adpie.sdk.videoads.cache;

import android.content.Context;
import android.util.Log;

import com.tellalin.adpie.sdk.AdPieSDK;
import com.tellalin.adpie.sdk.util.AdPieLog;
import com.tellalin.adpie.sdk.util.VideoCacheUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Trims the SDK video cache directory in three passes; each pass catches and logs its own errors,
 * so one failing pass does not stop the next.
 */
public class VideoCacheCleaner {

    private static final String TAG = VideoCacheCleaner.class.getSimpleName();

    /**
     * 캐시 디렉터리 최대 용량 (Byte) – 100MB
     */
    private final long maxCacheSizeBytes = 100 * 1024 * 1024;

    /**
     * 86,400,000 ms; the long literals keep the product out of int range.
     */
    private static final long MILLIS_IN_DAY = 24L * 60L * 60L * 1000L;

    /**
     * 1) 일정 시간이 지난 .download 파일 삭제 기준
     */
    private static final long MAX_TEMP_FILE_AGE_MS = MILLIS_IN_DAY;

    /**
     * 2) 크기가 일정 값 미만인 파일 삭제 기준 (100KB)
     */
    private static final long MIN_TEMP_FILE_SIZE_BYTES = 100 * 1024;

    /**
     * 3) 완성된 캐시 파일 중 일정 날짜 지난 .mp4 삭제 기준 (30일)
     */
    private static final long OLD_VIDEO_EXPIRE_DAYS = 30;
    /**
     * 30 * 86,400,000 = 2,592,000,000 ms, above the int maximum, so this must stay long.
     */
    private static final long OLD_VIDEO_EXPIRE_MS = OLD_VIDEO_EXPIRE_DAYS * MILLIS_IN_DAY;

    /**
     * 앱 초기화시 수행할 정리 작업
     *
     * @param context 애플리케이션 컨텍스트
     */
    public void cleanOnInit(Context context) {
        long start = System.currentTimeMillis();

        try {
            // The application context is used so no activity context is handed to cache lookups.
            File baseDir = VideoCacheUtil.getAdPieCacheDirectory(context.getApplicationContext());

            // 디버그
            String path = baseDir == null ? "null" : baseDir.getAbsolutePath();
            AdPieLog.d(TAG, "cleanOnInit : " + path);

            // A missing or non-directory cache is not an error; nothing is cleaned.
            if (baseDir == null || !baseDir.exists() || !baseDir.isDirectory()) {
                return;
            }
            // 1) 잘못 남아있는 .download 임시 파일 정리
            cleanTempDownloadFiles(baseDir);

            // 2) 완성된 캐시 파일 중 용량 0 or 100KB 미만 또는 기간이 지난 파일 삭제
            cleanCompletedFiles(baseDir);

            // 3) 전체 용량 100MB 이하로 정리
            enforceCacheSizeLimit(baseDir);
        } catch (Exception e) {
            if (AdPieSDK.getInstance().getConfiguration().isAdpieSdkLog()) {
                // 디버그
                AdPieLog.e(TAG, "cleanOnInit error", e);
            }
        } finally {
            long end = System.currentTimeMillis();
            AdPieLog.d(TAG, "cleanOnInit elapsed=" + (end - start) + "ms");
        }

    }

    /**
     * # 잘못 남아있는 .download 임시 파일 정리
     * - 일정 시간 이상 지난 파일 (MAX_TEMP_FILE_AGE_MS) 삭제
     * - 또는 일정 크기 미만 파일 (MIN_TEMP_FILE_SIZE_BYTES) 삭제
     *
     * @param cacheDir 캐시 디렉터리
     */
    private void cleanTempDownloadFiles(File cacheDir) {
        long start = System.currentTimeMillis();
        AdPieLog.d(TAG, "cleanTempDownloadFiles");
        try {
            // Returns null when the directory cannot be listed, hence the check below.
            File[] files = cacheDir.listFiles((dir, name) -> name.endsWith(".download"));
            if (files == null) {
                return;
            }
            long now = System.currentTimeMillis();
            for (File file : files) {
                long size = file.length();
                long lastModified = file.lastModified();
                // A file with a future timestamp gets a negative age and is never removed by age
                // alone.
                long ageMs = now - lastModified;

                boolean delete = false;

                // 0 용량 || 설정된 최소 용량 미만인 파일 | 설정된 기간이 지난 파일 삭제
                if (size == 0 || size < MIN_TEMP_FILE_SIZE_BYTES || ageMs > MAX_TEMP_FILE_AGE_MS) {
                    delete = true;
                }
                if (delete) {
                    boolean result = file.delete();
                    // Log
                    Log.d(TAG, "Deleted temp file: " + file.getName() + ", success=" + result);
                }
            }
        } catch (Exception e) {
            if (AdPieSDK.getInstance().getConfiguration().isAdpieSdkLog()) {
                // 디버그
                AdPieLog.e(TAG, "cleanTempDownloadFiles error", e);
            }
        } finally {
            long end = System.currentTimeMillis();
            AdPieLog.d(TAG, "cleanTempDownloadFiles elapsed=" + (end - start) + "ms");
        }
    }

    /**
     * # 완성된 캐시 파일 중, 용량 0 or 100KB 미만 또는 OLD_VIDEO_EXPIRE_DAYS 초과한 .mp4 삭제
     * (.download 제외)
     *
     * @param cacheDir 캐시 디렉터리
     */
    private void cleanCompletedFiles(File cacheDir) {
        long start = System.currentTimeMillis();
        AdPieLog.d(TAG, "cleanCompletedFiles");
        try {
            // Only .mp4 files are checked here; other completed files are left to the size limit
            // pass.
            File[] files = cacheDir.listFiles((dir, name) -> name.endsWith(".mp4"));
            if (files == null) return;

            long now = System.currentTimeMillis();

            for (File file : files) {
                long size = file.length();
                long lastModified = file.lastModified();
                long ageMs = now - lastModified;

                boolean delete = false;

                // 0 용량 || 설정된 최소 용량 미만인 파일 | 설정된 기간이 지난 파일 삭제
                if (size == 0 || size < MIN_TEMP_FILE_SIZE_BYTES || ageMs > OLD_VIDEO_EXPIRE_MS) {
                    delete = true;
                }
                if (delete) {
                    boolean result = file.delete();
                    //Log
                    Log.d(TAG, "Deleted completed file: " + file.getName() + ", success=" + result);
                }
            }
        } catch (Exception e) {
            if (AdPieSDK.getInstance().getConfiguration().isAdpieSdkLog()) {
                // 디버그
                AdPieLog.e(TAG, "cleanCompletedFiles error", e);
            }
        } finally {
            long end = System.currentTimeMillis();
            AdPieLog.d(TAG, "cleanCompletedFiles elapsed=" + (end - start) + "ms");
        }
    }

    /**
     * # 전체 캐시 용량이 100MB 초과 시 가장 오래된 순으로 삭제
     * (.download 임시 파일 포함)
     *
     * @param cacheDir 캐시 디렉터리
     */
    private void enforceCacheSizeLimit(File cacheDir) {
        long start = System.currentTimeMillis();
        AdPieLog.d(TAG, "enforceCacheSizeLimit");

        try {
            // Lists every entry, including .download files and any subdirectories, whose length
            // counts toward the total.
            File[] files = cacheDir.listFiles();
            if (files == null || files.length == 0) {
                return;
            }

            long totalSize = 0L;
            for (File file : files) {
                totalSize += file.length();
            }

            if (totalSize > maxCacheSizeBytes) {
                // 파일을 수정된 순서(오래된 것 우선)로 정렬
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File f1, File f2) {
                        // The sign of the difference is mapped to -1/0/1 rather than cast to int,
                        // which could overflow and flip order.
                        long diff = f1.lastModified() - f2.lastModified();
                        if (diff > 0) {
                            return 1;
                        } else if (diff < 0) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });

                // Deletes oldest first until the total is at or below 100MB; e.g. 130MB total with
                // three 15MB oldest files stops after two deletions (100MB).
                for (File file : files) {
                    if (totalSize <= maxCacheSizeBytes) {
                        break;
                    }
                    long fileSize = file.length();
                    boolean result = file.delete();
                    // The size is subtracted only on a successful delete, so failed deletes keep
                    // the loop going to newer files.
                    if (result) {
                        totalSize -= fileSize;
                        Log.d(TAG, "Deleted for cache limit: " + file.getName());
                    }
                }
            }
        } catch (Exception e) {
            if (AdPieSDK.getInstance().getConfiguration().isAdpieSdkLog()) {
                // 디버그
                AdPieLog.e(TAG, "enforceCacheSizeLimit error", e);
            }
        } finally {
            long end = System.currentTimeMillis();
            AdPieLog.d(TAG, "enforceCacheSizeLimit elapsed=" + (end - start) + "ms");
        }
    }

}
