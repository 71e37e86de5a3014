/*
 * A singleton text entry whose name and string form are both the fixed text Takumi.
 */
package unnamed;

public final class TakumiMarker extends  BaseText {
    public static final TakumiMarker INSTANCE = new TakumiMarker();

    @Override
    public final String getName() {
        return "Takumi";
    }

    @Override
    public final String toString() {
        return "Takumi";
    }
}
