/*
 * Singleton element type whose string form is TableTitle.
 */
package unnamed;

public final class TableTitleType extends ElementType {

    public static final TableTitleType INSTANCE = new TableTitleType();

    @Override
    public final String toString() {
        return "TableTitle";
    }
}
