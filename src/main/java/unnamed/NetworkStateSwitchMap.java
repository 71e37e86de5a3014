/*
 * Turns AONetworkState ordinals into fixed case numbers 1 to 3 for switches, so those switches
 * keep working if the enum is reordered. A constant missing at runtime raises NoSuchFieldError,
 * which is swallowed, leaving its slot at 0, which matches no case.
 */
package unnamed;

import co.vellezo.offerwall.model.enums.AONetworkState;

public abstract class NetworkStateSwitchMap {
   public static final int[] $SwitchMap$co$vellezo$offerwall$model$enums$AONetworkState;

   static {
      int[] ordinals = new int[AONetworkState.values().length];

      try {
         ordinals[AONetworkState.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[AONetworkState.CELLULAR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[AONetworkState.WIFI.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$co$vellezo$offerwall$model$enums$AONetworkState = ordinals;
   }
}
