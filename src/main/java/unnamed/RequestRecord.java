/*
 * Holds a source, a count and options. The constructor's parameter names differ from the field
 * names, so the values are matched by position.
 */
package unnamed;

public final class RequestRecord {
    public final RecordSource source;
    public final int count;
    public final RecordOptions options;

    public RequestRecord(RecordSource cacheTarget, int sizeMultiplier, RecordOptions requestOptions) {
        this.source = cacheTarget;
        this.count = sizeMultiplier;
        this.options = requestOptions;
    }
}
