package unnamed;

public final class ServiceHolder {
    public final ServiceConfig service;

    public ServiceHolder(final ServiceConfig service, final int i) {
        this.service = service;
    }
}
