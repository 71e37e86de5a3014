/*
 * A BaseFunction whose one added method tests whether a value matches.
 */
package unnamed;

public interface ObjectMatcher extends BaseFunction {
    boolean matches(Object value);
}
