/*
 * Declares one config flag, created with a fixed key and the value true.
 */
package unnamed;

public abstract class SignalsFlags {
  public static final ConfigFlag SIGNALS_COLLECTION_ON_SERVICE_ENABLED =
      ConfigFlag.create("gads:signals_collection_on_service:enabled", true);
}
