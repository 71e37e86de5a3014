/*
 * Base for pluggable equality. equivalent handles identical references and nulls itself, then
 * defers to areEquivalent. areEquivalent and hashOf default to equals and hashCode, and subclasses
 * can override them.
 */
package unnamed;

public abstract class EquivalenceStrategy
{
  public EquivalenceStrategy() {
  }

  public boolean areEquivalent(Object first, Object second) {
    return first.equals(second);
  }

  @Override
  public final boolean equals(Object reference) {
    return super.equals(reference);
  }

  public int hashOf(Object object) {
    return object.hashCode();
  }

  /**
   * Two nulls give true and exactly one null gives false, so areEquivalent never sees a null.
   */
  public final boolean equivalent(Object first, Object second) {
    if (first == second) {
      return true;
    }
    if ((first != null) && (second != null)) {
      return areEquivalent(first, second);
    }
    return false;
  }

  public EquivalenceStrategy(int i) {
  }
}
