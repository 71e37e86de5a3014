package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

/**
 * Translates a value using a lookup table.
 */
public final class LookupTranslator extends StringTranslator {

  public final char[][] lookupTable;
  public final int lookupLength;
  public final char highestChar;
  public final char lowestChar;

  /**
   * Builds the replacement table from {@code map}, indexed by character.
   */
  public LookupTranslator(final TranslatorBuilder lookup, HashMap map, char highestChar) {
    super();
    char[][] lookupTable;
    if (map.isEmpty()) {
      lookupTable = EmptyArrays.CHAR_TABLE;
    } else {
      lookupTable = new char[((Character) Collections.max(map.keySet())).charValue() + 1][];
      for (Character character : (Set<Character>) map.keySet()) {
        lookupTable[character.charValue()] = ((String) map.get(character)).toCharArray();
      }
    }
    this.lookupTable = lookupTable;
    this.lookupLength = this.lookupTable.length;
    int lowest = 0;
    if (highestChar < '\0') {
      highestChar = '\0';
      lowest = 65535;
    }
    this.lowestChar = (char) lowest;
    this.highestChar = highestChar;
  }

  @Override
  public final String translate(final String input) {
    input.getClass();

    for (int i = 0; i < input.length(); i++) {
      final char current = input.charAt(i);
      final char[][] restrict = this.lookupTable;
      final int restrictLength = this.lookupLength;
      if (current < restrictLength && restrict[current] != null || current > this.highestChar || current < this.lowestChar) {
          // Copy the input into a buffer, replacing each character that has a table entry.
          int inputLength = input.length();
          char[] buffer = (char[]) ConstantsHolder2.defaultValue.get();
          Objects.requireNonNull(buffer);
          int bufferLength = buffer.length;
          int segStart = 0;
          int bufPos = 0;
          int firstPos = i;
          while (firstPos < inputLength) {
            char c1 = input.charAt(firstPos);
            char[] cArr = c1 < restrictLength ? restrict[c1] : null;
            if (cArr != null) {
              int length2 = cArr.length;
              int newBufPos = bufPos + (firstPos - segStart) + length2;
              if (bufferLength < newBufPos) {
                bufferLength = (inputLength - firstPos << 1) + newBufPos;
                if (bufferLength < 0) {
                  CompatHelper.throwAssertion("Cannot increase internal buffer any further");
                  return null;
                }
                char[] newBuf = new char[bufferLength];
                if (bufPos > 0) {
                  System.arraycopy(buffer, 0, newBuf, 0, bufPos);
                }
                buffer = newBuf;
              }
              int charsToNextMatch = firstPos - segStart;
              if (charsToNextMatch > 0) {
                input.getChars(segStart, firstPos, buffer, bufPos);
                bufPos += charsToNextMatch;
              }
              if (length2 > 0) {
                System.arraycopy(cArr, 0, buffer, bufPos, length2);
                bufPos += length2;
              }
              segStart = firstPos + 1;
            }
            firstPos++;
          }
          int inputRemaining = inputLength - segStart;
          if (inputRemaining > 0) {
            int finalPos = inputRemaining + bufPos;
            if (bufferLength < finalPos) {
              bufferLength = finalPos;
              if (bufferLength < 0) {
                CompatHelper.throwAssertion("Cannot increase internal buffer any further");
                return null;
              }
              char[] newBuf2 = new char[bufferLength];
              if (bufPos > 0) {
                System.arraycopy(buffer, 0, newBuf2, 0, bufPos);
              }
              buffer = newBuf2;
            }
            input.getChars(segStart, inputLength, buffer, bufPos);
            bufPos = finalPos;
          }
          return new String(buffer, 0, bufPos);
      }
    }
    return input;
  }
}
