/*
 * Mutable holder for a toggle's enabled state, a FloatRect callback, two change listeners and
 * eight row configs. The setters only store values, and the row fields are set directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ToggleConfig implements ToggleSettings {
   public boolean enabled;
   public FloatRect callback;
   public Function1 onPrimaryChanged;
   public Function1 onSecondaryChanged;
   public RowConfig rowOne;
   public RowConfig rowTwo;
   public RowConfig rowThree;
   public RowConfig rowFour;
   public RowConfig rowFive;
   public RowConfig rowSix;
   public RowConfig rowSeven;
   public RowConfig rowEight;

   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final void setCallback(FloatRect floatRect) {
      this.callback = floatRect;
   }

   /**
    * The listener is stored as a Function1 and is not invoked here.
    */
   @Override
   public final void setOnPrimaryChanged(ToggleChangeCallback listener) {
      this.onPrimaryChanged = listener;
   }

   @Override
   public final void setOnSecondaryChanged(ToggleChangeCallback listener) {
      this.onSecondaryChanged = listener;
   }
}
