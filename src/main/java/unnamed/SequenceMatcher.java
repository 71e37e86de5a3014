/*
 * ByteString2 variant that tests whether another byte string matches over an offset range.
 */
package unnamed;

public abstract class SequenceMatcher extends ByteString2 {
   public abstract boolean matches(ByteString2 other, int offset, int length);
}
