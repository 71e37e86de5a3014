/*
 * Immutable holder for one byte that is fixed at construction.
 */
package unnamed;

public final class ByteHolder {
   public final byte value;

   public ByteHolder(byte value) {
      this.value = value;
   }
}
