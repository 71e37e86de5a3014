package unnamed;

public final class RankedEntry implements Comparable {
    
    public final int rank;
    public final EntryPayload item;

    public RankedEntry(int rank, EntryPayload item) {
        this.rank = rank;
        this.item = item;
    }

    public int compareTo(Object object) {
        return Integer.compare(this.rank, ((RankedEntry) object).rank);
    }
}
