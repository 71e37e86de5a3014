package unnamed;

public interface ConstantsHolder3 {
    
    public static final ConstantsHolder3Defaults DEFAULT = ConstantsHolder3Defaults.INSTANCE;
}
