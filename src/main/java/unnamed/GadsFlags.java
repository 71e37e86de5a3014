/*
 * Declares two flags: a boolean, default false, that enables a timeout for app set id info, and a
 * long for that timeout, default 2000.
 */
package unnamed;

public abstract class GadsFlags {
    public final static Flag timeoutForAppSetIdInfoEnabled = Flag.booleanFlag("gads:timeout_for_app_set_id_info_gmscore:enabled", false);
    public final static Flag timeoutForAppSetIdInfoMillis = Flag.longFlag(2000L, "gads:timeout_for_app_set_id_info_gmscore:millis");
}
