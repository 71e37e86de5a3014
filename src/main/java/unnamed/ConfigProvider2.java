/*
 * Provider contract that exposes a configuration as an initializable task.
 */
package unnamed;

public interface ConfigProvider2 extends BaseProvider {
    InitializableTask getConfig();
}
