package unnamed;

import org.json.JSONObject;

/**
 * JSON 结果回调。
 */
public abstract class JsonCallback {
    /**
     * 请求返回的是正确的结果集。
     *
     * @param rawResult 请求正确的结果集。
     */
    public abstract void onSuccess(JSONObject rawResult);

    /**
     * 请求结果集异常。
     *
     * @param rawResult 请求错误的结果集
     */
    public void onError(int responseCode, JSONObject rawResult) {
    }

}
