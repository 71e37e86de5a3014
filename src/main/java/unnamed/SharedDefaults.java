/*
 * Holds one DecodeTypeMarker created at class load and shared by all readers.
 */
package unnamed;

public abstract class SharedDefaults {

    public static final DecodeTypeMarker sharedInstance = new DecodeTypeMarker();
}
