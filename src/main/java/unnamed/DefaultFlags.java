package unnamed;

public abstract class DefaultFlags {
 public static final int DEFAULT;

 static {
  DEFAULT = 0;
  // Forces EmptyMap to initialize.
  EmptyMap.INSTANCE.getClass();
 }
}
