/*
 * Holds one SharedPreferences instance in a final field for callers to read.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesHolder {
   public final SharedPreferences preferences;

   public PreferencesHolder(final PreferencesFactory factory, final SharedPreferences sharedPreferences) {
      super();
      this.preferences = sharedPreferences;
   }

}
