package co.vellezo.offerwall.model;

public final class R {
    private R() {
        super();
    }
}
