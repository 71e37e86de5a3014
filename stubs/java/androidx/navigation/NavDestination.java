// Stands in for androidx.navigation.NavDestination (Jetpack Navigation, served only on Google Maven):
// one destination of a navigation graph, a fragment class under an id, with the actions leaving it.
package androidx.navigation;

import android.util.SparseIntArray;

public class NavDestination {
    private final int id;
    final String className;
    /** action id -> destination id */
    final SparseIntArray actions = new SparseIntArray();

    NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public final int getId() {
        return id;
    }
}
