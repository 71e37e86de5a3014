/*
 * Single shared instance whose one method opts a view out of the system's automatic force-dark
 * recoloring.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ForceDarkHelper {
   public static final ForceDarkHelper INSTANCE = new ForceDarkHelper();

   public final void disableForceDark(@NotNull View view) {
      view.setForceDarkAllowed(false);
   }
}
