/*
 * Holds fixed tables of attribute resource IDs as static int arrays, filled once at class
 * initialization and never changed by the code here. Each table lists its IDs in ascending order.
 * Several tables overlap, and the comments below note the overlaps so that an edit to one table
 * can be matched in the others.
 */
package unnamed;

public abstract class StyleableAttrs3 {
    /**
     * All six entries also appear in attrsShape, in the same relative order.
     */
    public static final int[] attrsBase = {16843247, 16843248, 16843249, 2130969111, 2130970145, 2130970146};
    public static final int[] attrsExtended = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969104, 2130969105, 2130969106, 2130969110, 2130969818, 2130969926};
    public static final int[] attrsTint = {2130970396};
    public static final int[] attrsCompat = {16842930, 16843256, 2130969181, 2130969182, 2130970396};
    /**
     * Equals attrsCompat without its last entry, which is also the single entry of attrsTint.
     */
    public static final int[] attrsCompatLite = {16842930, 16843256, 2130969181, 2130969182};
    public static final int[] attrsLarge = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968635, 2130968637, 2130969096, 2130969100, 2130969163, 2130969165, 2130969311, 2130969360, 2130969366, 2130969400, 2130969435, 2130969454, 2130969834, 2130969867, 2130970001, 2130970030, 2130970064, 2130970144, 2130970315, 2130970424};
    public static final int[] attrsIcon = {16843239, 2130969392, 2130969835};
    public static final int[] attrsBorder = {16843039, 16843040, 2130969676, 2130969683};
    public static final int[] attrsPadding = {16842994, 16843062, 2130968628, 2130969731, 2130969998, 2130970042, 2130970391};
    /**
     * Contains all of attrsBase plus four more IDs, kept in ascending order.
     */
    public static final int[] attrsShape = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969111, 2130970145, 2130970146, 2130970155, 2130970156};
    /**
     * Identical element by element to attrsShape, but a separate array, so the two must be edited
     * together to stay equal.
     */
    public static final int[] attrsShapeCopy = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969111, 2130970145, 2130970146, 2130970155, 2130970156};
}
