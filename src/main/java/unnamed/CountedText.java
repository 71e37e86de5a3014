/*
 * Abstract pairing of a character sequence with an integer count; subclasses supply both values.
 */
package unnamed;

public abstract class CountedText {
  public abstract int getCount();

  public abstract CharSequence getText();
}
