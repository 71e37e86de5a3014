package unnamed;

public final class FidoDefaults {
  public final static FlagValue defaultFlag;

  static {
    // These reads are kept for the class initialization they trigger.
    int sharedInt = SharedConstants.INT_VALUE;
    Object[] sharedArray = SharedArrays.OBJECTS;
    new FeatureTag("FIDO");
    Boolean firstVal = false;
    defaultFlag = new FlagValue(firstVal);
  }
}
