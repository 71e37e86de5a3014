/*
 * Only onSuccess is overridden, and it does nothing, so failures are left to JsonCallback's own
 * onError.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The handler used when a caller gives none: the reply is not needed, so it is dropped.
 */
public final class DefaultResponseHandler extends JsonCallback {
    public final byte kind;

    public DefaultResponseHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(JSONObject rawResult) {
    }
}
