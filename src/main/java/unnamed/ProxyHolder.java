/*
 * Holds one replaceable AdRequestConfig reference in a public field.
 */
package unnamed;

public final class ProxyHolder implements AdConfigTarget {

    public AdRequestConfig delegate;
}
