/*
 * Weak-keyed map from views to weak references that reports each put to an interceptor before
 * storing it, and supplies itself as its value.
 */
package unnamed;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewReferenceMap extends WeakHashMap implements ValueSupplier2 {
    public final InvocationInterceptor registry;
    public final InvocationContext tracker;

    public ViewReferenceMap(InvocationInterceptor interceptor, WeakHashMap weakHashMap, InvocationContext invocationContext) {
        // Starts with a copy of the given map's entries.
        super(weakHashMap);
        this.registry = interceptor;
        this.tracker = invocationContext;
    }

    @Override
    public final Object supply() {
        return this;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        View view = (View) obj;
        WeakReference weakReference = (WeakReference) obj2;
        // The interceptor receives this map, the tracker and the key and value before the entry is
        // stored; put then returns the previous value cast to WeakReference.
        this.registry.onInvoke(this, this.tracker, StringFog.decrypt("", ""), new Object[]{view, weakReference});
        return (WeakReference) super.put(view, weakReference);
    }
}
