/*
 * Mutable per-item state: target and anchor views, start coordinates, options, status flags and a
 * saved Bundle, with no behaviour.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ItemViewState {
    public ExtraState extra;
    public int index;
    public ItemOptions options;
    public MenuModel request;
    public int startX;
    public int startY;
    public View target;
    public View anchor;
    public ItemHolder holder;
    public byte state;
    public boolean scrolling;
    public boolean attached;
    public boolean measured;
    public boolean dirty;
    public boolean laidOut;
    public Bundle savedState;
}
