/*
 * Singleton registry created in the static initializer and published through INSTANCE; it has no
 * instance fields.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite2 {
    public static final ExtensionRegistryLite2 INSTANCE;

    static {
        ExtensionRegistryLite2 registry = new ExtensionRegistryLite2();
        Map map = Collections.EMPTY_MAP;
        INSTANCE = registry;
    }
}
