/*
 * A binder stub that holds two names, two int values, a binder, a callback, a map and its owning
 * client, all set once at construction.
 */
package unnamed;

import android.os.IBinder;

import java.util.Map;

public final class HpoaListenerProxy extends BinderStubBase {
    public final int secondaryValue;
    public final Map map;
    public final String primaryName;
    public final String secondaryName;
    public final IBinder binder;
    public final int primaryValue;
    public final HpoaCallback callback;
    public final HpoaClient owner;

    public HpoaListenerProxy(HpoaClient owner, String primaryName, String secondaryName, IBinder binder, int primaryValue, int secondaryValue, HpoaCallback callback, Map map) {
        // The descriptor string names the binder interface this stub answers to; the byte
        // alongside it is handed unchanged to BinderStubBase.
        super("com.google.android.play.core.hsdp.protocol.IHpoaServiceListener", (byte) 8);
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.binder = binder;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.callback = callback;
        this.map = map;
        this.owner = owner;
    }
}
