// Stand-in for the TNK ad SDK's AdConfiguration (the TNK ad network is not available here):
// keeps the settings it is given.
package com.tnkfactory.ad;

import android.content.Context;

public class AdConfiguration {
    private static String publisherId;
    private static boolean logging;

    public static void setPublisherId(Context context, String id) {
        publisherId = id;
    }

    public static String getPublisherId() {
        return publisherId;
    }

    public static void enableLogging(boolean enable) {
        logging = enable;
    }
}
