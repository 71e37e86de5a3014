/*
 * Reads and writes one mutable property on target objects, and a null value counts as unset.
 */
package unnamed;

import kotlin.reflect.KMutableProperty1;

public final class PropertyValueRegistry implements PropertyMerger {
   public final KMutableProperty1 property;

   public PropertyValueRegistry(KMutableProperty1 property) {
      property.getClass();
      this.property = property;
   }

   /**
    * Returns the property's value, or, when it is null, reports an error naming the property and
    * returns null.
    */
   public final Object getRequired(Object target) {
      KMutableProperty1 property = this.property;
      Object value = property.get(target);
      if (value != null) {
         return value;
      } else {
         ErrorReporter.report(property.getName(), " is not set", "Field ");
         return null;
      }
   }

   // sets the value if unset; returns the existing value only when it conflicts
   @Override
   public final Object merge(Object target, Object newValue) {
      KMutableProperty1 property = this.property;
      Object current = property.get(target);
      if (current == null) {
         property.set(target, newValue);
         return null;
      } else {
         // With current "a", a new "a" returns null, while a new "b" returns "a" and leaves the
         // property unchanged.
         return current.equals(newValue) ? null : current;
      }
   }
}
