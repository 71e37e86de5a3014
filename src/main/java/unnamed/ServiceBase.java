/*
 * Abstract Android service base that exposes a flags constant of zero.
 */
package unnamed;

import android.app.Service;

public abstract class ServiceBase extends Service {
    public static final int DEFAULT_FLAGS = 0;
}
