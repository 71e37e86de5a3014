/*
 * Holder for a name, an enabled flag and a list of items. The two-argument constructor creates an
 * empty list, while the no-argument one leaves items null, name empty and enabled false.
 */
package com.tnkfactory.ad.pub;

import java.util.ArrayList;

public final class ItemData {
    public final String name;
    public final boolean enabled;
    public ArrayList items;

    public ItemData(String name, boolean enabled) {
        this.items = null;
        this.name = name;
        this.enabled = enabled;
        this.items = new ArrayList();
    }

    public ItemData() {
        this.items = null;
        this.name = "";
        this.enabled = false;
    }
}
