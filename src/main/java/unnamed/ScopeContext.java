/*
 * An abstract holder of float values by int index. The count defaults to one, and createDefault
 * returns a new Wrapper built from 0.0F.
 */
package unnamed;

public abstract class ScopeContext {
   public abstract void clear();

   public abstract void setValue(float f, int i);

   public abstract float valueAt(int i);

   public int getCount() {
      return 1;
   }

   public ScopeContext createDefault() {
      return new Wrapper( 0.0F );
   }
}
