/*
 * Holds the callback that ApiClient calls on the main thread, passing back the request together
 * with its response.
 */
package kr.mibemex.offerwall_sdk.api;

public class ApiResponseHandler {
    public interface ApiCallback {
        void onIveApiSuccess(ApiRequest requestApi, ApiResponse response);

        void onIveApiFail(ApiRequest requestApi, ApiResponse response);
    }
}
