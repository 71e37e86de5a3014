/*
 * Shape transform node holding a label, origin, rotation angle, scale, skew and child list. Each
 * node also gets its own new, empty pending list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ShapeLayer {
   public final String label;
   public final float angle;
   public final float scaleY;
   public final float skewY;
   public final float originY;
   public final ArrayList pendingItems;
   public final float scaleX;
   public final float skewX;
   public final float originX;
   public final List children;

   /**
    * Each set bit of defaultsMask replaces its argument with a default. Bit 1 clears the label;
    * bits 2 and 4 set origin x and y to 0, bit 8 the angle to 0, and bits 64 and 128 skew x and y
    * to 0. Bits 16 and 32 set scale x and y to 1, and bit 256 gives EmptyListSingleton children.
    * Example: mask 48 yields scale 1, 1 whatever was passed.
    */
   public ShapeLayer(String label, float originX, float originY, float angle, float scaleX, float scaleY, float skewX, float skewY, List children, int defaultsMask) {
      if ((defaultsMask & 256) != 0) {
         children = EmptyListSingleton.INSTANCE;
      }

      ArrayList pendingItems = new ArrayList();
      if ((defaultsMask & 1) != 0) {
         label = "";
      }

      if ((defaultsMask & 2) != 0) {
         originX = 0.0F;
      }

      if ((defaultsMask & 4) != 0) {
         originY = 0.0F;
      }

      if ((defaultsMask & 8) != 0) {
         angle = 0.0F;
      }

      if ((defaultsMask & 16) != 0) {
         scaleX = 1.0F;
      }

      if ((defaultsMask & 32) != 0) {
         scaleY = 1.0F;
      }

      if ((defaultsMask & 64) != 0) {
         skewX = 0.0F;
      }

      if ((defaultsMask & 128) != 0) {
         skewY = 0.0F;
      }

      this.label = label;
      this.originX = originX;
      this.originY = originY;
      this.angle = angle;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.skewX = skewX;
      this.skewY = skewY;
      this.children = children;
      this.pendingItems = pendingItems;
   }
}
