/*
 * Loading this class creates one instance, which runs BaseInit's constructor once.
 */
package unnamed;

public final class BaseInitTrigger extends BaseInit {
    static {
        new BaseInitTrigger();
    }
}
