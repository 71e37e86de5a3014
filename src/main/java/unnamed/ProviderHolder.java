package unnamed;

public interface ProviderHolder extends ProviderBase {
    ProviderResult provide();
}
