/*
 * Colors sit in a map by style key, and getColor returns the caller's default for any key never
 * set. The type starts as NORMAL, and setType stores any string without checking it.
 */
package kr.mibemex.offerwall_sdk;

import java.util.HashMap;

/**
 * Colors (by style key) and list type ("NORMAL" or "BIG") of the offerwall screens.
 */
public class IveOfferwallStyle {
    private final HashMap<String, Integer> colors = new HashMap<>();
    private String type = "NORMAL";

    public void setColor(String key, int color) {
        colors.put(key, color);
    }

    public int getColor(String key, int defaultColor) {
        Integer color = colors.get(key);
        return color != null ? color : defaultColor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
