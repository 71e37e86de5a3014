// Stands in for androidx.navigation.NavController (Jetpack Navigation, served only on Google Maven):
// reads a graph from an XML resource (res/xml: <navigation startDestination="@id/..."> holding
// <fragment android:id android:name> with <action android:id destination="@id/..."/>) and shows a
// destination by replacing the fragment in its host's container.
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.xmlpull.v1.XmlPullParser;

public class NavController {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Context context;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final SparseArray<NavDestination> destinations = new SparseArray<>();
    /** graph-level actions: action id -> destination id */
    private final NavDestination graph = new NavDestination(0, null);
    private int startDestination;
    private NavBackStackEntry current;

    public NavController(Context context, FragmentManager fragmentManager, int containerId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** Reads the graph resource; with no saved destination, shows the start destination. */
    public void setGraph(int graphResId, int restoredDestination, Bundle startArgs) {
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            NavDestination owner = null;
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if (tag.equals("navigation")) {
                        startDestination = parser.getAttributeResourceValue(null, "startDestination", 0);
                    } else if (tag.equals("fragment")) {
                        owner = new NavDestination(parser.getAttributeResourceValue(ANDROID_NS, "id", 0),
                                parser.getAttributeValue(ANDROID_NS, "name"));
                        destinations.put(owner.getId(), owner);
                    } else if (tag.equals("action")) {
                        (owner != null ? owner : graph).actions.put(parser.getAttributeResourceValue(ANDROID_NS, "id", 0),
                                parser.getAttributeResourceValue(null, "destination", 0));
                    }
                } else if (type == XmlPullParser.END_TAG && parser.getName().equals("fragment")) {
                    owner = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        }
        if (restoredDestination != 0 && destinations.get(restoredDestination) != null) {
            current = new NavBackStackEntry(destinations.get(restoredDestination), null);
        } else {
            show(destinations.get(startDestination), startArgs);
        }
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    /** resId is an action of the current destination, a graph-level action or a destination id. */
    public void navigate(int resId, Bundle args) {
        int destinationId = current != null ? current.getDestination().actions.get(resId, 0) : 0;
        if (destinationId == 0) {
            destinationId = graph.actions.get(resId, 0);
        }
        if (destinationId == 0) {
            destinationId = resId;
        }
        NavDestination destination = destinations.get(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action/destination "
                    + context.getResources().getResourceName(resId) + " cannot be found from the current destination");
        }
        show(destination, args);
    }

    public NavDestination getCurrentDestination() {
        return current != null ? current.getDestination() : null;
    }

    public NavBackStackEntry getCurrentBackStackEntry() {
        return current;
    }

    private void show(NavDestination destination, Bundle args) {
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), destination.className);
        fragment.setArguments(args);
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
        current = new NavBackStackEntry(destination, args);
    }
}
