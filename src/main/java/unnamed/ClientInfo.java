/*
 * Holds brand, model and version strings; no behaviour of its own.
 */
package unnamed;

public final class ClientInfo {
    public String brand;
    public String model;
    public String version;
}
