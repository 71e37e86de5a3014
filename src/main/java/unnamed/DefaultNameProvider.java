package unnamed;

public final class DefaultNameProvider extends BaseText
{
    public static final DefaultNameProvider INSTANCE;
    
    @Override
    public final String getName() {
        return "Liam";
    }
    
    @Override
    public final String toString() {
        return "Liam";
    }
    
    static {
        INSTANCE = new DefaultNameProvider();
    }
}
