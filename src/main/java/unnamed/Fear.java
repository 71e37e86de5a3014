/*
 * Singleton emotion whose label is "FEAR" and whose display string is "Fear".
 */
package unnamed;

public final class Fear extends Emotion {
    public static final Fear INSTANCE = new Fear();

    @Override
    public final String getLabel() {
        return "FEAR";
    }

    @Override
    public final String toString() {
        return "Fear";
    }
}
