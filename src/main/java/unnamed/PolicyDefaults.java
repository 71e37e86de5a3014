/*
 * Interface extending PolicyAware that exposes PolicyMode.DEFAULT as the DEFAULT_POLICY constant.
 */
package unnamed;

public interface PolicyDefaults extends PolicyAware {
    public static final PolicyMode DEFAULT_POLICY = PolicyMode.DEFAULT;
}
