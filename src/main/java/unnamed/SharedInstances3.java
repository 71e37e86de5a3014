/*
 * Holds one SharedInstance, created when the class is initialized.
 */
package unnamed;

public abstract class SharedInstances3 {
   public static final SharedInstance INSTANCE = new SharedInstance();
}
