/*
 * Holds parser state: a raw segment list, a state byte starting at 0 and a depth counter, plus
 * shared matchers for ':' and '*'.
 */
package unnamed;

import java.util.ArrayList;

public final class PathParser {
  public static final SeparatorMatcher COLON_SEPARATOR = SeparatorMatcher.forChar(':');
  public static final SeparatorMatcher STAR_SEPARATOR = SeparatorMatcher.forChar('*');

  public final ArrayList segments = new ArrayList<>();
  public byte state = 0;
  public int depth;

}
