// Stand-in for a Pangle SDK config (the Pangle SDK is not served here): zb keeps the app key.
package com.bytedance.sdk.openadsdk.pmi.zb;

public class ycx {
    public String key;

    public void zb(String key) {
        this.key = key;
    }
}
