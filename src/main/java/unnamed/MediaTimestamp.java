package unnamed;

public final class MediaTimestamp {
    public static final MediaTimestamp ZERO = new MediaTimestamp(0, 0);
    public final long timeUs;
    public final long position;

    public MediaTimestamp(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MediaTimestamp mediaTimestamp = (MediaTimestamp) obj;
        return this.timeUs == mediaTimestamp.timeUs
                && this.position == mediaTimestamp.position;
    }

    @Override
    public final int hashCode() {
        return ((int) this.timeUs * 31) + ((int) this.position);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(this.timeUs).length() + 19 + String.valueOf(this.position).length() + 1);
        StringUtil.appendLong(sb, "[timeUs=", this.timeUs, ", position=");
        return StringUtil.appendLongToString(this.position, "]", sb);
    }
}
