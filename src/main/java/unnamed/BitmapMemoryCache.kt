/*
 * Entries are evicted least recently used first once their kilobyte total passes maxSizeKb.
 */
package unnamed

import android.graphics.Bitmap
import android.util.LruCache

/** AOImageLoader's memory cache of downloaded bitmaps, sized in kilobytes. */
class BitmapMemoryCache(maxSizeKb: Int) : LruCache<String, Bitmap>(maxSizeKb) {
    /**
     * Uses integer division: a 1000 × 1000 ARGB_8888 bitmap of 4,000,000 bytes counts as 3906, and
     * one under 1024 bytes counts as 0.
     */
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
}
