/*
 * Rebuilds the static eventBindings map from a JSON array found on the settings object returned by
 * com.facebook.internal.c0.k. Each array element must carry both a "key" string and a "value"
 * array; each such array is turned into a HashSet and stored under its key. An Exception during
 * parsing is swallowed. Any other Throwable is handed to ErrorReporter4.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventBindingCache {

    public static final EventBindingCache INSTANCE = new EventBindingCache();

    public static HashMap eventBindings = new HashMap();

    public static boolean initialized;

    public final void loadEventBindings() {
        // Once this object appears in ErrorReporter4.reportedObjects, every later call returns at
        // once without loading.
        if (ErrorReporter4.reportedObjects.contains(this)) {
            return;
        }
        try {
            String appId = com.facebook.w.b();
            com.facebook.internal.z serverProps = com.facebook.internal.c0.k(appId, false);
            if (serverProps != null) {
                try {
                    // The map is replaced before parsing starts. A null or empty array therefore
                    // leaves an empty map, and an exception partway through keeps only the pairs
                    // put before it.
                    eventBindings = new HashMap();
                    JSONArray array = serverProps.p;
                    if (array != null && array.length() != 0) {
                        int i = 0;
                        int outerLen = array.length();
                        while (i < outerLen) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            String keyA = "key";
                            String keyB = "value";
                            boolean has = jsonObject.has(keyA);
                            boolean has2 = jsonObject.has(keyB);
                            // Elements that lack either field are skipped silently rather than
                            // failing the whole load.
                            if (has && has2) {
                                String key = jsonObject.getString(keyA);
                                JSONArray arr = jsonObject.getJSONArray(keyB);
                                if (key != null) {
                                    HashSet set = com.facebook.internal.p0.e(arr);
                                    // If the conversion returns null, the key is left out rather
                                    // than mapped to null.
                                    if (set != null) {
                                        eventBindings.put(key, set);
                                    }
                                }
                            }
                            i++;
                        }
                    }
                } catch (Exception e) {
                }
            }
        } catch (Throwable th) {
            ErrorReporter4.reportError(this, th);
        }
    }
}
