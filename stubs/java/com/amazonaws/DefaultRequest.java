// Stand-in for the AWS Mobile SDK's request (the AWS Android SDK core is not served here): the
// resource path and headers of one request.
package com.amazonaws;

import java.util.HashMap;
import java.util.Map;

public class DefaultRequest<T> {
    private String resourcePath;
    private final Map<String, String> headers = new HashMap<>();

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
