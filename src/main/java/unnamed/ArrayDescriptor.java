/*
 * Describes an array whose serial name is its element's serial name followed by Array.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayDescriptor extends PrimitiveArrayDescriptor {
   public final String arrayName;

   public ArrayDescriptor(SerialDescriptor elementDescriptor) {
      super(elementDescriptor);
      // For example, an element named Int gives IntArray.
      this.arrayName = elementDescriptor.getSerialName() + "Array";
   }

   @Override
   public final String getSerialName() {
      return this.arrayName;
   }
}
