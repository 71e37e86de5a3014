// Stands in for ExoPlayer UI's player control view (not served), which hosts the playback-speed popup
// that ChatAdapter's settings mode lists: only its context is read.
package unnamed;

import android.content.Context;

public class PlaybackSettingsView {
    private final Context context;

    public PlaybackSettingsView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
