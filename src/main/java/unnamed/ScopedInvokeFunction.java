/*
 * A two-argument function object holding texts, two ints, an enabled flag and two callbacks. When
 * invoked with a composer and a changed value, it passes all of them to
 * DocumentSerializer.RenewalScreen and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedInvokeFunction implements Function2 {
   public final String primaryText;
   public final String secondaryText;
   public final int firstValue;
   public final int secondValue;
   public final boolean isEnabled;
   public final Function0 onPrimary;
   public final Function0 onSecondary;

   /**
    * The trailing int argument is accepted but not stored.
    */
   public ScopedInvokeFunction(String primaryText, String secondaryText, int firstValue, int secondValue, boolean isEnabled, Function0 onPrimary, Function0 onSecondary, int unused) {
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.isEnabled = isEnabled;
      this.onPrimary = onPrimary;
      this.onSecondary = onSecondary;
   }

   @Override
   public final Object invoke(Object value, Object changed) {
      gt1 composer = (gt1) value;
      ((Integer)changed).getClass();
      // The flags always come from spreadBits(1), whatever changed holds.
      int bits = MiscHelpers.spreadBits(1);
      DocumentSerializer.RenewalScreen(this.primaryText, this.secondaryText, this.firstValue, this.secondValue,
         this.isEnabled, this.onPrimary, this.onSecondary, composer, bits);
      return Unit.INSTANCE;
   }
}
