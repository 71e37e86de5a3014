/*
 * Builds a new NamedConfig whose name is "default". Loading the class also creates a main-looper
 * Handler, and that Handler's reference is discarded.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class ConfigFactory {
    static {
        new Handler(Looper.getMainLooper());
    }

    public static NamedConfig createDefault() {
        NamedConfig config = new NamedConfig();

        config.name = "default";
        return config;
    }
}
