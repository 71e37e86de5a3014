/*
 * Names the three banner sizes a banner custom event can be given.
 */
package com.talralin.ads.common;

public class AdConstants {
    public enum BANNER_AD_SIZE {
        AD_SIZE_320x50,
        AD_SIZE_300x250,
        AD_SIZE_728x90
    }
}
