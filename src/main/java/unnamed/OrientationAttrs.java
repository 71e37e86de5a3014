/*
 * Holds a one-element attribute array whose index 0 is the platform orientation attribute.
 */
package unnamed;

public abstract class OrientationAttrs {
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};
}
