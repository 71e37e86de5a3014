/*
 * Contract for a float interval: bounds, emptiness, membership tests and an iterator.
 */
package unnamed;

public interface FloatRange {
    boolean contains(float value);
    KeyframeRange iterator();

    boolean containsEnd(float value);

    boolean isEmpty();

    float getStart();
    float getEndInclusive();
}
