/*
 * Declares three boolean flags, each defined once at class load with its key and a default of
 * false.
 */
package unnamed;

public abstract class AdFlags
{
    public static final FlagDefinition FORCE_DYNAMITE_LOADING;
    public static final FlagDefinition FORCE_LOCAL_LOADING;
    public static final FlagDefinition CSI_WRITE_TO_FILE;
    
    static {
        FORCE_DYNAMITE_LOADING = FlagDefinition.define("gad:force_dynamite_loading_enabled", false);
        FORCE_LOCAL_LOADING = FlagDefinition.define("gad:force_local_loading_enabled", false);
        CSI_WRITE_TO_FILE = FlagDefinition.define("gads:sdk_csi_write_to_file", false);
    }
}
