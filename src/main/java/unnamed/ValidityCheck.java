/*
 * Predicate with five shared instances, one per kind, where kind picks both the expected input
 * type and the test. Each test casts its input, so a value of another type throws
 * ClassCastException.
 */
package unnamed;

import java.util.Map;

public final class ValidityCheck implements ValuePredicate {
  public static final ValidityCheck BOTH_EMPTY;
  public static final ValidityCheck EMPTY_SECOND;
  public static final ValidityCheck NOT_CHAPTER;
  public static final ValidityCheck ENTRY_KEY_SET;
  public static final ValidityCheck NON_NULL;
  public final byte kind;

  public ValidityCheck(byte kind) {
    this.kind = kind;
  }

  static {
    ValidityCheck bothEmpty = new ValidityCheck((byte) 0); // BOTH_EMPTY
    ValidityCheck emptySecond = new ValidityCheck((byte) 1); // EMPTY_SECOND
    ValidityCheck notChapter = new ValidityCheck((byte) 2); // NOT_CHAPTER
    ValidityCheck entryKeySet = new ValidityCheck((byte) 3); // ENTRY_KEY_SET
    ValidityCheck nonNull = new ValidityCheck((byte) 4); // NON_NULL
    BOTH_EMPTY = bothEmpty;
    EMPTY_SECOND = emptySecond;
    NOT_CHAPTER = notChapter;
    ENTRY_KEY_SET = entryKeySet;
    NON_NULL = nonNull;
  }

  @Override
  public final boolean matches(Object object) {
    switch (this.kind) {
      case 0:
        // Holds only when both strings are empty; a null pair throws NullPointerException.
        TextPair pair = (TextPair) object;
        return pair.first.equals("") && pair.second.equals("");
      case 1:
        return ((TextRecord) object).text.equals("");
      // A null input passes, because null is never an instance of ChapterInfo.
      case 2:
        TimestampInfo info = (TimestampInfo) object;
        return !(info instanceof ChapterInfo);
      case 3:
        return ((Map.Entry<?, ?>) object).getKey() != null;
      // Kind 4 and any other kind: true for a non-null String, false for null.
      default: {
        return ((String) object) != null;
      }
    }
  }
}
