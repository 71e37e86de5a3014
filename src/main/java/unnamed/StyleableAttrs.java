package unnamed;

public abstract class StyleableAttrs {
    public static final int[] ATTRS = {2130969166, 2130970098};
}
