/*
 * Static arrays of attribute resource identifiers in fixed orders, plus one shared empty array.
 * Code that indexes into these arrays depends on the positions, so entries must stay in this
 * order.
 */
package unnamed;

public abstract class StyleableAttrs4 {
    public static final int[] EMPTY_ATTRS = new int[0];
    public static final int[] attrsGroup1 = {16842755, 16843245, 2130968668, 2130969822};
    public static final int[] attrsGroup2 = {16844014, 2130968580, 2130969730, 2130970392};
    public static final int[] attrsGroup3 = {2130970099};
    public static final int[] attrsGroup4 = {16842753, 16842960, 2130969975};
}
