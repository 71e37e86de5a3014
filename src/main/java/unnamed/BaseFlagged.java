/*
 * Abstract base that passes zero to its parent constructor and exposes a zero default-flags
 * constant.
 */
package unnamed;

public abstract class BaseFlagged extends BinderStubBase implements FlagHolder{
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseFlagged(){
        super(0);
    }
}
