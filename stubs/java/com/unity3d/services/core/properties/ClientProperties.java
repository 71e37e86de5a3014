// Stand-in for the Unity Ads SDK's client properties (not available here): the application it
// answers with is the process's running application.
package com.unity3d.services.core.properties;

import android.app.Application;

public final class ClientProperties {
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
