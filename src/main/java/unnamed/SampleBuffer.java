/*
 * Preallocates a fixed number of Sample slots, each built from the same SampleFormat, plus a
 * mutable timestamp.
 */
package unnamed;

public final class SampleBuffer {

    public long timestamp;
    public final int count;
    public final Sample[] slots;

    public SampleBuffer(int count, SampleFormat sample) {
        this.count = count;
        // A count of 0 gives an empty array, and a negative count makes the array allocation throw
        // NegativeArraySizeException.
        slots = new Sample[count];
        for (int i = 0; i < count; i++) {
            slots[i] = new Sample(sample);
        }
    }
}
