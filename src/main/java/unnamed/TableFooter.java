/*
 * Singleton value whose string form is its own class name.
 */
package unnamed;

public final class TableFooter extends ValueBase {
    public static final TableFooter INSTANCE = new TableFooter();

    @Override
    public final String toString() {
        return "TableFooter";
    }
}
