/*
 * Abstract base that passes 0 to the BinderStubBase constructor and exposes a constant
 * initialValue fixed at 0.
 */
package unnamed;

public abstract class AbstractBaseEntry extends BinderStubBase implements AppServiceInterface {

    protected AbstractBaseEntry() {
        super(0);
    }

    public static final int initialValue;

    static {
        initialValue = 0;
    }
}
