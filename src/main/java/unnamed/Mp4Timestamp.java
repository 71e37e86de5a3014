/*
 * An immutable value made of three longs: creation time, modification time and timescale.
 * Equality, hash and text form all use the three fields.
 */
package unnamed;

public final class Mp4Timestamp implements TimestampInfo {

    public final long creationTime;
    public final long modificationTime;
    public final long timescale;

    public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
        this.creationTime = creationTime;
        this.modificationTime = modificationTime;
        this.timescale = timescale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null.
        if (!(obj instanceof Mp4Timestamp)) {
            return false;
        }
        Mp4Timestamp other = (Mp4Timestamp) obj;
        return this.creationTime == other.creationTime
                && this.modificationTime == other.modificationTime
                && this.timescale == other.timescale;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.creationTime);
        // Computes ((h1 + 527) * 31 + h2) * 31 + h3. When all three values are 0, the hash is 527
        // * 31 * 31 = 506447.
        int hashCode2 = Long.hashCode(this.modificationTime) + ((hashCode + 527) * 31);
        return Long.hashCode(this.timescale) + (hashCode2 * 31);
    }

    @Override
    public final String toString() {
        long creation = this.creationTime;
        int length = String.valueOf(creation).length();
        long modification = this.modificationTime;
        int length2 = String.valueOf(modification).length();
        long scale = this.timescale;
        // The capacity is the digit counts plus 48 and 12. These match the lengths of the creation
        // and modification labels together (28 + 20) and of the timescale label.
        StringBuilder sb = new StringBuilder(length + 48 + length2 + 12 + String.valueOf(scale).length());
        StringUtil.appendLong(sb, "Mp4Timestamp: creation time=", creation, ", modification time=");
        // The modification value is appended first, and the helper then adds the timescale label
        // and value.
        return com.moloco.sdk.internal.f0.j(scale, ", timescale=", sb.append(modification));
    }
}
