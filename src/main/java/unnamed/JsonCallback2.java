package unnamed;

import org.json.JSONObject;

public interface JsonCallback2 {

    void onError(String message);

    void onSuccess(JSONObject json);
}
