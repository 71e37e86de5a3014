/*
 * An immutable pair of a cue entry and its timing.
 */
package unnamed;

public final class ValuePair {
    public final CueEntry first;
    public final Timing second;

    public ValuePair(CueEntry first, Timing second) {
        this.first = first;
        this.second = second;
    }
}
