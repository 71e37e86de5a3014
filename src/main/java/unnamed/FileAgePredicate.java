/*
 * Keeps files modified at or after the threshold given at construction, logging each check at
 * debug level under the FirebaseCrashlytics tag when that level is loggable.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.function.Predicate;

public final class FileAgePredicate implements Predicate {
    public final long minLastModified;

    public FileAgePredicate(long minLastModified) {
        this.minLastModified = minLastModified;
    }

    @Override
    public final boolean test(Object obj) {
        File perfettoFile = (File)obj;
        long lastModified = perfettoFile.lastModified();
        String message = HashUtils.builderOf(lastModified, "Perfetto file [lmt=", "").append(minLastModified).append("] ").append(perfettoFile.getName()).toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            String tag = "FirebaseCrashlytics";
            Log.d(tag, message, null);
        }
        // The bound is inclusive: with a threshold of 1000, a file modified at 1000 passes and one
        // at 999 fails.
        return lastModified >= minLastModified;
    }
}
