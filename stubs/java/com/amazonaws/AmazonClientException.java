// Stand-in for the AWS Mobile SDK's client-side error (the AWS Android SDK core is not served
// here).
package com.amazonaws;

public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public AmazonClientException(String message) {
        super(message);
    }
}
