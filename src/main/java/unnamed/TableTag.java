package unnamed;

public final class TableTag extends ValueBase {
    public static final TableTag INSTANCE = new TableTag();

    @Override
    public final String toString() {
        return "Table";
    }
}
