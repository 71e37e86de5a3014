/*
 * Holds the AdRequester it was built with.
 */
package com.tnkfactory.ad.pub;

public final class ResponseHandler {
    public final AdRequester source;

    public ResponseHandler(AdRequester adRequest) {
        this.source = adRequest;
    }
}
