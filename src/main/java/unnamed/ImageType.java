package unnamed;

public final class ImageType extends ImageFormat3 {
   public static final ImageType INSTANCE = new ImageType();

   @Override
   public final String toString() {
      return "Image";
   }
}
