package unnamed;

public final class ByteTag extends ByteValue {
    public ByteTag(byte data) {
        super(data);
    }
}
