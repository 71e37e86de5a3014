/*
 * Immutable chapter record with start and end times in milliseconds, a hidden flag and a title,
 * compared and hashed by all four values. The value -9223372036854775807 marks a time as unset,
 * and both the constructor check and toString treat it that way.
 */
package unnamed;

import java.util.Objects;

public final class ChapterSegment implements ChapterInfo {

    public final long startTimeMs, endTimeMs;

    public final Title title;

    public final boolean hidden;

    /**
     * Rejects a start after the end unless either time is unset. For example, start 5000 with end
     * 2000 fails the check, while start 5000 with an unset end passes.
     */
    public ChapterSegment(long startTimeMs,
                          long endTimeMs,
                          boolean hidden,
                          Title title) {
        Checks.checkArgument(startTimeMs == -9223372036854775807L
                || endTimeMs == -9223372036854775807L
                || startTimeMs <= endTimeMs);

        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.hidden = hidden;
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // The classes must match exactly, so another ChapterInfo type is never equal to this one
        // even when its values match.
        if (getClass() != obj.getClass()) {
            return false;
        }

        ChapterSegment other = (ChapterSegment)obj;
        if (this.startTimeMs != other.startTimeMs) {
            return false;
        }

        if (this.endTimeMs != other.endTimeMs) {
            return false;
        }

        if (this.hidden != other.hidden) {
            return false;
        }
        return Objects.equals(this.title, other.title);
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, so equal segments hash equally.
        int result = 17;
        result = 31 * result + Long.hashCode(this.startTimeMs);
        result = 31 * result + Long.hashCode(this.endTimeMs);
        result = 31 * result + (this.hidden ? 1 : 0);
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        return result;
    }

    public String toString() {
        Object startTimeMsValue = this.startTimeMs == -9223372036854775807L ? "UNSET" : this.startTimeMs;
        Object endTimeMsString = this.endTimeMs == -9223372036854775807L ? "" : ", endTimeMs=" + this.endTimeMs;
        String titleString = this.title == null ? "" : ", title=" + this.title;
        String hiddenString = this.hidden ? ", hidden" : "";
        // The capacity 21 is the length of "Chapter: startTimeMs=". With start 1000, an unset end,
        // hidden true and no title, the result is "Chapter: startTimeMs=1000, hidden".
        return (new StringBuilder(21 + String.valueOf(startTimeMsValue).length() + String.valueOf(endTimeMsString).length() + String.valueOf(hiddenString).length() + String.valueOf(titleString).length()))
                .append("Chapter: startTimeMs=").append(startTimeMsValue).append(endTimeMsString)
                .append(hiddenString).append(titleString).toString();
    }
}
