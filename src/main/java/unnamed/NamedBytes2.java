/*
 * Pairs a name with a byte array and stores the array reference as given.
 */
package unnamed;

public final class NamedBytes2 {
   public final String name;
   public final byte[] bytes;

   public NamedBytes2(String name, byte[] bytes) {
      this.name = name;
      this.bytes = bytes;
   }
}
