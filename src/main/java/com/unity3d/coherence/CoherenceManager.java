/*
 * Builds a Coherence object over a private shared-preferences file, initialises the native library
 * with it, and keeps the returned handle. It also creates a CoherenceAttributes bound to this
 * manager.
 */
package com.unity3d.coherence;

import android.content.Context;

import unnamed.CompatHelper;

public final class CoherenceManager {
    public static volatile CoherenceManager instance;
    public final CoherenceAttributes attributes;
    public final long handle;

    public CoherenceManager(Context context) {
        Coherence coherence = new Coherence(context, context.getSharedPreferences("com.unity3d.coherence.prefs", 0));
        long nativeInit = CoherenceBridge.init(coherence, "0.1.0", 2);
        // A zero handle means native init failed; construction reports it and then throws, so no
        // manager ever holds a zero handle.
        if (nativeInit == 0) {
            CompatHelper.fail("unity_coherence_library_init returned null (source=2)");
            throw null;
        }
        this.handle = nativeInit;
        // Created after handle is assigned, because attribute calls read the manager's handle.
        this.attributes = new CoherenceAttributes(this);
    }
}
