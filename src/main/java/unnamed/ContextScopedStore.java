/*
 * Pairs a Context with a name. The class also carries one static map, created when the class loads
 * and shared by every instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ContextScopedStore {
    public static final HashMap instances;
    public final Context context;
    public final String name;
    
    static {
        instances = new HashMap();
    }
    
    public ContextScopedStore(final Context c, final String name) {
        this.context = c;
        this.name = name;
    }
}
