/*
 * Returns common attributes as bytes from the native bridge, passing the owning manager's handle
 * and two zero arguments.
 */
package com.unity3d.coherence;

import unnamed.Deserializer;

public final class CoherenceAttributes {
    public final CoherenceManager manager;

    public CoherenceAttributes(CoherenceManager coherenceManager) {
        this.manager = coherenceManager;
    }

    public final byte[] getCommonAttributes(Deserializer deserializer) {
        return CoherenceBridge.getCommonAttributes(this.manager.handle, 0, 0);
    }
}
