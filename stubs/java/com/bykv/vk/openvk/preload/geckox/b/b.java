// Stand-in for the Pangle SDK's Gecko preload error (the Pangle SDK is not served here).
package com.bykv.vk.openvk.preload.geckox.b;

public class b extends RuntimeException {
    public b(String message, Throwable cause) {
        super(message, cause);
    }
}
