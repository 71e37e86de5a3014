/*
 * Throws on a null key, then passes the table's lookup result to a requirement check.
 */
package unnamed;

public final class ValueDispatcher {
   public final LookupTable converter = new LookupTable();

   public final void dispatch(DispatchKey key) {
      key.getClass();
      ResultChecks.require(this.converter.lookup(key));
   }
}
