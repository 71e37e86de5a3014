package unnamed;

public final class ObjectSupplier3 implements Supplier2 {
    public final byte kind;

    public ObjectSupplier3(byte b) {
        this.kind = b;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new DefaultInstance();
            default:
                return new AlternateInstance();
        }
    }
}
