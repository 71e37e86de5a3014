/*
 * Loader that passes 9 to its base and creates each ResponseImpl with 1 for any nonzero kind and 0
 * for kind 0.
 */
package unnamed;

public final class ResponseFactory extends BaseLoader {
    public final byte kind;

    public ResponseFactory(byte[] input, byte kind) {
        super(input, (byte) 9);
        this.kind = kind;
    }

    @Override
    public final Response create(int i, byte[] bytes) {
        if (this.kind != 0) {
            return new ResponseImpl(bytes, i, (byte) 1);
        }
        return new ResponseImpl(bytes, i, (byte) 0);
    }
}
