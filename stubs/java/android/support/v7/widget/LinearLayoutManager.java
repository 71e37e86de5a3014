// Stands in for the Android Support Library (not served by Maven Central), which the served material-dialogs 0.9.6.0 was built on: delegates to its androidx successor.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
        super(context);
    }
}
