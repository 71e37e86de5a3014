package unnamed;

public final class ConfiguredComponent extends ConfiguredBase {
    public ConfiguredComponent(BaseConfig config) {
        super(config);
    }
}
