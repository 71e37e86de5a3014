// Stands in for an ad SDK's advertising-id loader, which isn't served. Play services' advertising
// id is not read here: load only notes that it ran.
package unnamed;

import android.content.Context;

public final class AdvertisingIdLoader {
    private static volatile boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(Context context, boolean firstLoad) {
        initialized = true;
    }
}
