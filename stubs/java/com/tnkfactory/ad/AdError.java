// Stand-in for the TNK ad SDK's AdError (the TNK ad network is not available here).
package com.tnkfactory.ad;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
