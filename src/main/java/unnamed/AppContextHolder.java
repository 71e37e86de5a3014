/*
 * Holds a preferences object with the context from the Application's getApplicationContext, both
 * fixed at construction.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AppContextHolder {
    public final Preferences preferences;
    public final Context context;

    public AppContextHolder(Application application, Preferences preferences) {
        this.preferences = preferences;
        this.context = application.getApplicationContext();
    }
}
