// Stands in for androidx.navigation.fragment.NavHostFragment (Jetpack Navigation, served only on
// Google Maven): the fragment a layout names in a FragmentContainerView
// (android:name="androidx.navigation.fragment.NavHostFragment" navGraph="@xml/..."); its
// NavController shows the graph's destinations as its child fragments.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public class NavHostFragment extends Fragment {
    private static final String KEY_GRAPH = "android-support-nav:graph";
    private static final String KEY_CURRENT = "android-support-nav:current";

    private int graphResId;
    private NavController navController;

    /** The NavController of the nearest NavHostFragment that holds the given fragment. */
    public static NavController findNavController(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).getNavController();
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    public static NavHostFragment create(int graphResId) {
        NavHostFragment host = new NavHostFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_GRAPH, graphResId);
        host.setArguments(args);
        return host;
    }

    public final NavController getNavController() {
        if (navController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }
        return navController;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        int graph = attrs.getAttributeResourceValue(null, "navGraph", 0);
        if (graph != 0) {
            graphResId = graph;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (graphResId == 0 && getArguments() != null) {
            graphResId = getArguments().getInt(KEY_GRAPH);
        }
        if (savedInstanceState != null && graphResId == 0) {
            graphResId = savedInstanceState.getInt(KEY_GRAPH);
        }
        navController = new NavController(requireContext(), getChildFragmentManager(), getId());
        navController.setGraph(graphResId, savedInstanceState != null ? savedInstanceState.getInt(KEY_CURRENT) : 0,
                null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        // The child destinations go into this view, found under the host's own id.
        view.setId(getId());
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_GRAPH, graphResId);
        NavDestination current = navController.getCurrentDestination();
        outState.putInt(KEY_CURRENT, current != null ? current.getId() : 0);
    }
}
