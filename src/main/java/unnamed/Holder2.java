/*
 * Holds one shared ClientContext, created when this class is first initialized.
 */
package unnamed;

public abstract class Holder2 {
   public static final ClientContext INSTANCE = new ClientContext();
}
