package unnamed;

public final class DefaultInstance implements InstanceMarker
{
    public static final DefaultInstance INSTANCE;
    
    static {
        INSTANCE = new DefaultInstance();
    }
}
