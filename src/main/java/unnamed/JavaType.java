/*
 * Lists value kinds, each declared with a zero or empty default; ENUM and MESSAGE are declared
 * with null.
 */
package unnamed;

public enum JavaType {
   INT(0),
   LONG(0L),
   FLOAT(0.0F),
   DOUBLE(0.0D),
   BOOLEAN(Boolean.valueOf(false)),
   STRING(""),
   BYTE_STRING(ByteStrings.EMPTY),
   ENUM((Object)null),
   MESSAGE((Object)null);

   private JavaType(Object defaultValue) {
   }
}
