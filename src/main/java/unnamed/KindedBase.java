/*
 * Abstract Statement subtype that stores a byte kind fixed at construction.
 */
package unnamed;

public abstract class KindedBase extends Statement {


  public final byte kind;

  public KindedBase(byte kind) {
    this.kind = kind;
  }
}
