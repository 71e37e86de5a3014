package unnamed

import android.os.Handler
import android.os.Looper

/** ExploreFragment's delayed posts run on the main looper; onDestroyView clears them all. */
class SafeHandler : Handler(Looper.getMainLooper())
