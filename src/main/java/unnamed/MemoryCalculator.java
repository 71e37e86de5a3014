/*
 * Gathers inputs for memory sizing from a Context: the ActivityManager, an ActivityRef built from
 * the display metrics, and a cacheScale factor. cacheScale starts at 4 below Android O and at 1
 * from O on, and drops to 0 on O and later when the device reports low RAM.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public final class MemoryCalculator {

    public static final byte DEFAULT_BITMAP_POOL_SCALE;
    public final Context context;

    public final ActivityManager activityManager;
    public final ActivityRef sizeCalculator;
    public float cacheScale;

    static {
        boolean preOreo = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
        DEFAULT_BITMAP_POOL_SCALE = preOreo ? (byte) 4 : (byte) 1;
    }

    public MemoryCalculator(Context context) {
        this.cacheScale = DEFAULT_BITMAP_POOL_SCALE;
        this.context = context;
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        this.activityManager = (ActivityManager) systemService;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.sizeCalculator = new ActivityRef(displayMetrics, (byte) 16);
        // isLowRamDevice is only checked from O on, so older versions always keep a scale of 4.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (this.activityManager.isLowRamDevice()) {
            this.cacheScale = 0.0f;
        }
    }
}
