/*
 * Decorator around a JsonCallback that may be null. On success with kind at most 2, it replaces
 * dataHandler's current user with one built from the reply's "user" object, then forwards the
 * reply; errors are only forwarded.
 */
package unnamed;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.model.User;

import org.json.JSONObject;

/**
 * Wraps the caller's handler of a RestClient request; the handler may be null. Kinds 0-2 (the
 * user's own profile, the face verification, the filter save) first store the returned user as the
 * current one; the shop's kinds leave that to their callers. Every kind then passes the reply on
 * unchanged.
 */
public final class WrappedResponseHandler extends JsonCallback {
    public final JsonCallback handler;
    public final byte kind;

    public WrappedResponseHandler(JsonCallback handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onSuccess(JSONObject rawResult) {
        if (kind <= 2) {
            // The user is stored before the wrapped handler runs, so that handler already sees it
            // through dataHandler.
            GlobalApplication.instance.dataHandler.setMe(new User(rawResult.optJSONObject("user")));
        }
        if (handler != null) {
            handler.onSuccess(rawResult);
        }
    }

    @Override
    public void onError(int responseCode, JSONObject rawResult) {
        if (handler != null) {
            handler.onError(responseCode, rawResult);
        }
    }
}
