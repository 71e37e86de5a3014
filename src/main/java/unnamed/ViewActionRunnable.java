/*
 * Captures a handler, a JSON payload, a view and a key callback, so that the handler's handle call
 * can run later as a task and receive them unchanged.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class ViewActionRunnable extends Task4 {
    public final KeyEvent.Callback callback;
    public final ViewActionHandler handler;
    public final JSONObject json;
    public final View view;

    public ViewActionRunnable(ViewActionHandler handler, JSONObject jSONObject, View view, KeyEvent.Callback callback) {
        this.handler = handler;
        this.json = jSONObject;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.handler.handle(this.json, this.view, this.callback);
    }
}
