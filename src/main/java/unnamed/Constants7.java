package unnamed;

public abstract class Constants7 {

    public static final CurrentTimeMillisFunction defaults = CurrentTimeMillisFunction.INSTANCE;
}
