/*
 * Contract reporting seekability, a duration and a SeekPointPair for a given time.
 */
package unnamed;

public abstract interface SeekMap2 {
	public abstract boolean isSeekable();

	public abstract long getDurationUs();

	public SeekPointPair getSeekPoints(long timeUs);
}
