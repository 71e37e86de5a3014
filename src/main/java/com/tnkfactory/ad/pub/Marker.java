package com.tnkfactory.ad.pub;

/**
 * Marker interface.
 */
public interface Marker {
}
