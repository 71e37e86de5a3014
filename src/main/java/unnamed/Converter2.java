/*
 * Single-method contract that turns a Request into a Result2.
 */
package unnamed;

public interface Converter2 {
    Result2 convert(Request request);
}
