/*
 * Holds one shared default RequestResult, built once at class load from five empty maps and a
 * false flag.
 */
package unnamed;

import java.util.Objects;

public abstract class ConfigDefaults {
    public static final RequestResult DEFAULTS;
   
    static {
        DEFAULTS = new RequestResult(Objects.requireNonNull(EmptyMap.INSTANCE), Objects.requireNonNull(EmptyMap.INSTANCE), Objects.requireNonNull(EmptyMap.INSTANCE), Objects.requireNonNull(EmptyMap.INSTANCE), Objects.requireNonNull(EmptyMap.INSTANCE), false);
    }
}
