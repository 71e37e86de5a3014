// Stands in for androidx.navigation.NavBackStackEntry (Jetpack Navigation, served only on Google Maven):
// the destination a NavController shows, with the arguments it was opened with.
package androidx.navigation;

import android.os.Bundle;

public final class NavBackStackEntry {
    private final NavDestination destination;
    private final Bundle arguments;

    NavBackStackEntry(NavDestination destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }

    public NavDestination getDestination() {
        return destination;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
