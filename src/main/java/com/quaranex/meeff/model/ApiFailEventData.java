/*
 * Carries one failed request's outcome to the screens as final fields. The server's error code is
 * read out of the error answer only when it is asked for, and toString includes that code for
 * logs.
 */
package com.quaranex.meeff.model;

import org.json.JSONObject;

/**
 * A failed server call as the screens receive it: which request failed (requestApi), the result
 * code, the user it was about (if any) and the server's error answer.
 */
public class ApiFailEventData {

    public final String requestApi;
    public final int resultCode;
    public final User user;
    public final JSONObject jsonObject;

    public ApiFailEventData(String requestApi, int resultCode, JSONObject jsonObject) {
        // Used for failures not tied to a user; the user field is then null.
        this(requestApi, resultCode, null, jsonObject);
    }

    public ApiFailEventData(String requestApi, int resultCode, User user, JSONObject jsonObject) {
        this.requestApi = requestApi;
        this.resultCode = resultCode;
        this.user = user;
        this.jsonObject = jsonObject;
    }

    /**
     * The server's error code ("errorCode" of the answer), or null when there is no answer or it
     * names none.
     */
    public String getErrorCode() {
        // The has check keeps a missing key at null, where optString alone would give an empty
        // string.
        if (jsonObject == null || !jsonObject.has("errorCode")) {
            return null;
        }
        return jsonObject.optString("errorCode");
    }

    @Override
    public String toString() {
        return "ApiFailEventData(requestApi=" + requestApi + ", resultCode=" + resultCode + ", errorCode=" + getErrorCode() + ")";
    }
}
