package unnamed;

public class DefaultBase2 extends BaseType {
    public DefaultBase2() {
        super(0);
    }

    // The argument is ignored
    public DefaultBase2(int i) {
        super(0);
    }
}
