/*
 * Singleton line mode: one shared INSTANCE whose string form is the fixed label "Line".
 */
package unnamed;

public final class LineShapeType extends LineMode {
    public static final LineShapeType INSTANCE = new LineShapeType();

    @Override
    public final String toString() {
        return "Line";
    }
}
