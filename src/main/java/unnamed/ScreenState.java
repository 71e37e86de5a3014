/*
 * Holds a screen's observable state: items, config, extras and loading each sit in a state holder
 * made by the same runtime helper, next to a plain pendingAction field.
 */
package unnamed;

import java.util.List;

public final class ScreenState {

    public final MutableStateRef items;
    public ActionHandle pendingAction;
    /**
     * loading starts at ScreenLoadState.DEFAULT, while the other holders start from the
     * constructor arguments.
     */
    public final MutableStateRef loading = androidx.compose.runtime.e.e(ScreenLoadState.DEFAULT);
    public final MutableStateRef config;
    public final MutableStateRef extras;

    public ScreenState(SceneInfo config, List items, List extras) {
        this.items = androidx.compose.runtime.e.e(items);
        this.config = androidx.compose.runtime.e.e(config);
        this.extras = androidx.compose.runtime.e.e(extras);
    }
}
