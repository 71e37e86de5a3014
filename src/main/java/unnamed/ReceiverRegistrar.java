/*
 * Keeps a single broadcast receiver registered while receiverKeys has entries, and unregisters it
 * once the set is empty. Callers change receiverKeys and then call updateReceiver, the only method
 * here that registers or unregisters.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;

public abstract class ReceiverRegistrar 
{
    public com.facebook.internal.c receiver;
    public final HashSet receiverKeys;
    public final IntentFilter filter;
    public final ReceiverCallback listener;
    public final Context context;
    
    public ReceiverRegistrar(final ReceiverCallback listener, final IntentFilter filter, final Context context) {
        this.receiverKeys = new HashSet();
        this.receiver = null;
        this.listener = listener;
        this.filter = filter;
        final Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext() returns null.
        this.context = applicationContext != null ? applicationContext : context;
    }
    
    public final void updateReceiver() {
        final HashSet receiverKeys = this.receiverKeys;
        final boolean empty = receiverKeys.isEmpty();
        final Context context = this.context;
        // Registers only when there are keys and no receiver yet, so repeated calls never register
        // twice. With no keys, the block below unregisters and clears the field so a later call
        // can register again.
        if (!empty && this.receiver == null) {
            final com.facebook.internal.c newReceiver = new com.facebook.internal.c(this, (byte) 14);
            this.receiver = newReceiver;
            final IntentFilter filter = this.filter;
            // API 33 and later use the overload that takes an export flag; older releases use the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                // flag 2 is Context.RECEIVER_EXPORTED
                context.registerReceiver(newReceiver, filter, 2);
            } else {
                context.registerReceiver(newReceiver, filter);
            }
        }
        if (receiverKeys.isEmpty()) {
            final com.facebook.internal.c receiver = this.receiver;
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                this.receiver = null;
            }
        }
    }
}
