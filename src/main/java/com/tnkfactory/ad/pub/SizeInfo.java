/*
 * Width and height pair with an orientation fixed at construction: 0 when wider than tall,
 * otherwise 1, so a square of 100 by 100 gets 1.
 */
package com.tnkfactory.ad.pub;

public final class SizeInfo {
    public final int width;
    public final int height;
    public final int orientation;

    public SizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
        if (this.width > this.height) {
            this.orientation = 0;
        } else {
            this.orientation = 1;
        }

    }
}
