/*
 * Creates resources for InputStream data, wrapping each stream together with the shared buffer
 * pool.
 */
package unnamed;

import java.io.InputStream;

public final class StreamResourceFactory implements DataResourceFactory {

    public final BufferPool pool;

    public StreamResourceFactory(BufferPool pool) {
        this.pool = pool;
    }

    @Override public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Anything other than an InputStream throws ClassCastException.
     */
    @Override public final DataResource createResource(Object data) {
        InputStream input = (InputStream) data;
        return new MultiTypeHolder(input, pool);
    }
}
