package unnamed;

/**
 * The declaration order fixes the ordinals, for example MASK_MODE_NONE is 3.
 */
public enum MaskMode {
    MASK_MODE_ADD,
    MASK_MODE_SUBTRACT,
    MASK_MODE_INTERSECT,
    MASK_MODE_NONE
}
