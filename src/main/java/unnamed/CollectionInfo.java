/*
 * Immutable pair of row and column counts with value equality, a hash built from both counts, and
 * a readable string form.
 */
package unnamed;

public final class CollectionInfo {
    public final int rowCount;
    public final int columnCount;

    public CollectionInfo(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            boolean z2 = obj instanceof CollectionInfo;
            z = false;
            if (z2) {
                CollectionInfo collectionInfo = (CollectionInfo) obj;
                // Equal only when both counts match; null or any other type gives false.
                if (this.rowCount == collectionInfo.rowCount && this.columnCount == collectionInfo.columnCount) {
                    z = true;
                }
            }
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Row count is weighted by 31 before the column count is added, so (1,2) hashes to 33 and
        // (2,1) to 63, keeping swapped pairs apart.
        return Integer.hashCode(this.columnCount) + (Integer.hashCode(this.rowCount) * 31);
    }

    @Override
    public final String toString() {
        return StringHelper.concatWithInts(this.rowCount, this.columnCount, "CollectionInfo(rowCount=", ", columnCount=", ")");
    }
}
