/*
 * Singleton FaceFeature whose getName gives the key "leftEyeRight", while toString gives
 * "LeftEyeRight".
 */
package unnamed;

public final class LeftEyeRightTag extends FaceFeature {
   public static final LeftEyeRightTag INSTANCE = new LeftEyeRightTag();

   @Override
   public final String getName() {
      return "leftEyeRight";
   }

   @Override
   public final String toString() {
      return "LeftEyeRight";
   }
}
