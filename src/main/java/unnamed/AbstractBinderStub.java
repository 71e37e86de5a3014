/*
 * Base for service binder stubs; passes 0 up and fixes DEFAULT_TYPE at 0.
 */
package unnamed;

public abstract class AbstractBinderStub extends BinderStubBase implements ServiceInterface {
    public static final int DEFAULT_TYPE;

    protected AbstractBinderStub() {
        super(0);
    }

    static {
        DEFAULT_TYPE = 0;
    }
}
