/*
 * Stores three values as shorts; each int argument keeps only its low 16 bits.
 */
package unnamed;

public final class Vec3s {
    public final short first;
    public final short second;
    public final short third;

    public Vec3s(int first, int second, int third) {
        this.first = (short) first;
        this.second = (short) second;
        this.third = (short) third;
    }
}
