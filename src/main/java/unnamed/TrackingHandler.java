/*
 * Receives ad shown, clicked and closed events with a parameter map; only the shown event also
 * gets the Context and the View.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface TrackingHandler {
    void onAdShown(HashMap params, Context context, View view);

    void onAdClicked(HashMap params);

    void onAdClosed(HashMap params);
}
