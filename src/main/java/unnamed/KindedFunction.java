/*
 * Single-argument mapper chosen by kind: 0 wraps a Clock in a new ConfigManager2, 1 and 2 cast the
 * input to ResultHolder, and any other kind reads a WrapperHolder's value.
 */
package unnamed;

public final class KindedFunction implements Mapper {
    public final byte kind;

    public KindedFunction(MapperSource source) {
        this.kind = 1;
    }

    public KindedFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return new ConfigManager2((Clock) obj);
            case 1:
            case 2:
                return (ResultHolder) obj;
            default:
                return ((WrapperHolder) obj).value;
        }
    }
}
