/*
 * Shared constant array holding two attribute ids.
 */
package unnamed;

public abstract class ThemeAttrs {
   public static final int[] attrs = new int[]{2130969677, 2130969684};
}
