package unnamed;

/**
 * Mutable pair holding a ValueItem together with an int index.
 */
public final class IndexedValue2 {

    public int index;

    public ValueItem value;
}
