package unnamed;

import java.util.Date;

public final class CountedDate {
    public final int count;
    public final int limit;
    public final Date timestamp;
    /** The detail MyItemClickListener's kind 3 shows for a tagged view. */
    public String value;

    public CountedDate(int count, int limit, Date timestamp) {
        this.count = count;
        this.limit = limit;
        this.timestamp = timestamp;
    }
}
