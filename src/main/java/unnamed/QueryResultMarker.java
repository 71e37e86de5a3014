/*
 * A single shared marker value whose text form is QueryResult.
 */
package unnamed;

public final class QueryResultMarker extends ValueBase {
    public static final QueryResultMarker INSTANCE = new QueryResultMarker();

    @Override
    public final String toString() {
        return "QueryResult";
    }
}
