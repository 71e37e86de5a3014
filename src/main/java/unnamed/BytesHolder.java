package unnamed;

public final class BytesHolder {

    public byte[] bytes;
}
