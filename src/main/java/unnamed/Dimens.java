package unnamed;

public abstract class Dimens
{
    public static final DimenValue SIZE_20;
    public static final FixedSize NO_SIZE;
    public static final DimenValue SIZE_8;
    public static final DimenValue SIZE_32;
    public static final DimenValue SIZE_16;
    public static final DimenValue SIZE_4;
    public static final DimenValue SIZE_28;
    public static final DimenValue SIZE_12;
    public static final DimenValue SIZE_48;
    
    static {
        SIZE_48 = DimenValues.of(48.0f);
        SIZE_28 = DimenValues.of(28.0f);
        SIZE_32 = DimenValues.of(32.0f);
        SIZE_4 = DimenValues.of(4.0f);
        SIZE_16 = DimenValues.of(16.0f);
        SIZE_20 = DimenValues.of(20.0f);
        SIZE_12 = DimenValues.of(12.0f);
        SIZE_8 = DimenValues.of(8.0f);
        new FixedSize(48.0f);
        new FixedSize(28.0f);
        new FixedSize(32.0f);
        new FixedSize(4.0f);
        new FixedSize(16.0f);
        new FixedSize(20.0f);
        new FixedSize(12.0f);
        NO_SIZE = new FixedSize(0.0f);
        new FixedSize(8.0f);
    }
}
