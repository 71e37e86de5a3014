/*
 * Marker implementation that only keeps a reference to its RootLayout owner.
 */
package com.tnkfactory.ad.pub;

public final class WrapperCallback implements Marker {
    public final RootLayout owner;

    public WrapperCallback(RootLayout owner) {
        this.owner = owner;
    }
}
