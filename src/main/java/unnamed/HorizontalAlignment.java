/*
 * Maps a horizontal alignment to a gravity value and a text-alignment value, each chosen by
 * ordinal.
 */
package unnamed;

public enum HorizontalAlignment {
    START,
    CENTER,
    END;

    /**
     * Always true, so START and END take their first branch in getGravityInt and the alternative
     * values are never returned.
     */
    private static final boolean HAS_RTL = true;

    public int getGravityInt() {
        switch (this.ordinal()) {
            case 0: {
                if (HAS_RTL) {
                    return 8388611;
                }
                return 3;
            }
            case 1: {
                return 1;
            }
            case 2: {
                if (!HAS_RTL) {
                    return 5;
                }
                return 8388613;
            }
            default: {
                CoroutineLogger.reportInvalid("Invalid gravity constant");
                return 0;
            }
        }
    }

    public int getTextAlignment() {
        switch (this.ordinal()) {
            // START, ordinal 0, is served by this default branch.
            default: {
                return 5;
            }
            case 1: {
                return 4;
            }
            case 2: {
                return 6;
            }
        }
    }
}
