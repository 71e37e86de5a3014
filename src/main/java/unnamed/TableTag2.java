package unnamed;

public final class TableTag2 extends TagBase {
    public static final TableTag2 INSTANCE;

    static {
        TableTag2 tableTag2 = new TableTag2();
        INSTANCE = tableTag2;
    }

    @Override
    public final String toString() {
        return "Table";
    }
}
