package unnamed;

public final class CellBase extends ValueBase {
    public static final CellBase INSTANCE = new CellBase();

    @Override
    public final String toString() {
        return "Cell";
    }
}
