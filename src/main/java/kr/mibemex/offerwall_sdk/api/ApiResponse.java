/*
 * Success needs both HTTP 200 and a true success field, so a 200 whose body lacks the field, or
 * has no body, counts as failure. An explicit message, such as a transport error, takes precedence
 * over the body's message.
 */
package kr.mibemex.offerwall_sdk.api;

import org.json.JSONObject;

/**
 * The offerwall server's answer: {"success": bool, "message": text, ...values}.
 */
public class ApiResponse {
    public final int httpCode;
    public final boolean success;
    public final String message;
    private final JSONObject json;

    public ApiResponse(int httpCode, JSONObject json, String message) {
        this.httpCode = httpCode;
        this.json = json != null ? json : new JSONObject();
        this.success = httpCode == 200 && this.json.optBoolean("success", false);
        this.message = message != null ? message : this.json.optString("message", "");
    }

    public String getString(String key) {
        return json.optString(key, null);
    }
}
