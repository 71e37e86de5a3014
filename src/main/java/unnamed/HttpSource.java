/*
 * Immutable wrapper around a RequestKey whose equality, hash and text form all come from that key,
 * so two instances with equal keys match as map or set entries.
 */
package unnamed;

public final class HttpSource extends EmptyBase {
    public final RequestKey url;

    public HttpSource(final RequestKey url) {
        this.url = url;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof HttpSource) {
                if (this.url.equals(((HttpSource)o).url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return "Http(url=" + this.url + ")";
    }
}
