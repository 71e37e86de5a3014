// Stands in for an ad SDK's logger, which isn't served: errors go to the log.
package unnamed;

import android.util.Log;

public final class AdLog {
    public static void error(String message) {
        Log.e("AdLog", message);
    }
}
