/*
 * Receives a start notification and a list of found items.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemsCallback {

    public void onStart();
    public void onItems(ArrayList foundItems);
}
