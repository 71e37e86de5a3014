/*
 * Callback taking an ObservedView together with left, top, right and bottom coordinates.
 */
package unnamed;

public abstract interface LayoutChangeListener {
	public abstract void onLayoutChanged(ObservedView bwView, int left, int top, int right, int bottom);
}
