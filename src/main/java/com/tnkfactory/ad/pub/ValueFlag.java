/*
 * Immutable pair of a text label and a boolean flag, both set once by the constructor.
 */
package com.tnkfactory.ad.pub;

public final class ValueFlag {
    public final String label;
    public final boolean flag;

    public ValueFlag(String label, boolean flag) {
        this.label = label;
        this.flag = flag;
    }
}
