/*
 * Callback pair a host implements to fill a menu once it is created and to handle a selected item.
 */
package unnamed;

import android.view.MenuItem;

public interface ActionModeHost {
   void onMenuCreated(MenuBuilder menu);

   boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
