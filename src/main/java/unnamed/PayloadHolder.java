/*
 * Immutable wrapper carrying a single Payload reference.
 */
package unnamed;

public final class PayloadHolder {
    public final Payload payload;

    public PayloadHolder(Payload payload) {
        this.payload = payload;
    }
}
