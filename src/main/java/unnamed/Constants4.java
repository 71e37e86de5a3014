package unnamed;

public abstract class Constants4 {
  public static final int VALUE;

  static {
    VALUE = 0;
    Constants.empty.getClass();
  }
}
